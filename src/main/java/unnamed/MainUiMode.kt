/*
 * Normal and Action are singletons compared by identity; Search is a data class, so searches with
 * the same query are equal.
 */
package unnamed

/** What the main screen's top bar shows: the plain bar, the search field with its query, or the selection (action) mode. */
sealed class MainUiMode {
    object Normal : MainUiMode()

    data class Search(@JvmField val query: String) : MainUiMode()

    object Action : MainUiMode()
}
