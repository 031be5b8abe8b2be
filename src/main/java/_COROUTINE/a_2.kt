package _COROUTINE

/**
 * Builds stack trace elements that carry the simple name of a marker class.
 */
class a_2 {
    fun a(): StackTraceElement {
        // Each call creates a new Exception so the element reflects the current call site.
        return b.a(Exception(), c_2::class.java.simpleName)
    }

    fun b(): StackTraceElement {
        return b.a(Exception(), d_2::class.java.simpleName)
    }
}
