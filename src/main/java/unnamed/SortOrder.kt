package unnamed

/**
 * The order of the installed-apps list. [id] is the value stored in the settings.
 */
enum class SortOrder(@JvmField val id: Int) {
    SORT_BY_NAME(0),
    SORT_BY_NAME_DESC(1),
    SORT_BY_FIRST_INSTALL(2),
    SORT_BY_FIRST_INSTALL_DESC(3),
    SORT_BY_LAST_MODIFIED(4),
    SORT_BY_LAST_MODIFIED_DESC(5),
    SORT_BY_SIZE(6),
    SORT_BY_SIZE_DESC(7);

    /** Orders apps by this sort order; with [favoritesFirst] the favourite apps come before the rest. */
    fun comparator(favoritesFirst: Boolean): Comparator<ListEntry> {
        val order: Comparator<ListEntry> = when (this) {
            SORT_BY_NAME -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.label }
            SORT_BY_NAME_DESC -> compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.label }
            SORT_BY_FIRST_INSTALL -> compareBy { it.firstInstallTime }
            SORT_BY_FIRST_INSTALL_DESC -> compareByDescending { it.firstInstallTime }
            SORT_BY_LAST_MODIFIED -> compareBy { it.lastUpdateTime }
            SORT_BY_LAST_MODIFIED_DESC -> compareByDescending { it.lastUpdateTime }
            SORT_BY_SIZE -> compareBy { it.size }
            SORT_BY_SIZE_DESC -> compareByDescending { it.size }
        }
        return if (favoritesFirst) compareByDescending<ListEntry> { it.isFavorite }.then(order) else order
    }

    companion object {
        /** Each sort order under its stored id. */
        @JvmField
        val byId: Map<Int, SortOrder> = entries.associateBy { it.id }
    }
}
