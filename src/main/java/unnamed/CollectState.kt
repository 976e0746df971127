/*
 * hasValue tells the first element apart from a previous value that is itself null.
 */
package unnamed

/** The last key a distinct-by-key collector let through (none yet until [hasValue]). */
class CollectState {
    var hasValue: Boolean = false
    var previous: Any? = null
}
