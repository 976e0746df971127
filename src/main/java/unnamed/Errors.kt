/*
 * Both helpers return Nothing, so a call can end any Kotlin branch.
 */
package unnamed

/** Throws for failed state and argument checks (state machines, misuse). */
object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** Throws IllegalArgumentException with [message] followed by [value]. */
    @JvmStatic
    fun illegalArgument(message: String, value: Any?): Nothing = throw IllegalArgumentException(message + value)
}
