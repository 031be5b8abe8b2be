package com.baidu.merchantshop.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.baidu.commonlib.util.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a block in the view model's scope, on the main thread; a failed call (no network, a reply
 * that does not parse) is logged and leaves the view model's data as it was.
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogUtil.E("ViewModel.launch", e.toString())
    }
}
