/*
 * One shared Logger, reachable under two names that point to the same instance.
 */
package unnamed

/** The app's loggers. */
object Logs {
    @JvmField
    val APP = Logger()

    @JvmField
    val logger = APP
}
