package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [CoroutineScope] tied to a single [Lifecycle].
 *
 * If you want to invoke a suspending block when the [Lifecycle] is in a particular state, then use
 * [whenCreated], [whenStarted], or [whenResumed].
 */
abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {
    /**
     * The [Lifecycle] that will be tracked by this scope.
     *
     * If you want to invoke a suspending block when the [Lifecycle] is in a particular state, then
     * use [whenCreated], [whenStarted], or [whenResumed].
     */
    abstract val lifecycle: Lifecycle

    /**
     * Launches and runs the [block] when the [Lifecycle] controlling this
     * [CoroutineScope] is at least in [Lifecycle.State.CREATED] state.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenCreated(block)
    }

    /**
     * Launches and runs the [block] when the [Lifecycle] controlling this
     * [CoroutineScope] is at least in [Lifecycle.State.RESUMED] state.
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenResumed(block)
    }

    /**
     * Launches and runs the [block] when the [Lifecycle] controlling this
     * [CoroutineScope] is at least in [Lifecycle.State.STARTED] state.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenStarted(block)
    }
}
