package com.baidu.merchantshop.utils

import android.content.Context
import android.text.TextUtils
import com.baidu.commonlib.util.Utils

/**
 * Copies a text to the clipboard and confirms it with a toast.
 */
object ClipboardUtils {
    fun copyText(context: Context, text: String?, toast: String?) {
        // The text serves as both the clip's label and its content.
        Utils.copyContentToClipboard(context, text, text)
        // A null or empty toast copies silently.
        if (!TextUtils.isEmpty(toast)) {
            Utils.showToast(context, toast)
        }
    }
}
