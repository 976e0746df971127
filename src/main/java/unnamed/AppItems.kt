/*
 * Delegates every List method to list, so an AppItems can be passed wherever a List<ListEntry> is
 * expected. EMPTY is one shared empty instance.
 */
package unnamed

/** Immutable list of installed-app rows shown by the app list. */
class AppItems(val list: List<ListEntry>) : List<ListEntry> by list {
    companion object {
        @JvmField
        val EMPTY = AppItems(emptyList())
    }
}
