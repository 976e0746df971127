/*
 * Maps each sort order to an ElementComparator kind and back from stored ids. comparator looks up
 * the kind by ordinal in a table, and byId returns null for an id that no entry has.
 */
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

    /**
     * Orders apps by this sort order (ElementComparator kinds 17-24); with [favoritesFirst] the favourite apps come
     * before the rest (kind 26).
     */
    @Suppress("UNCHECKED_CAST")
    fun comparator(favoritesFirst: Boolean): Comparator<ListEntry> {
        // comparatorKinds is indexed by ordinal, so its entries must stay in declaration order;
        // for example, SORT_BY_SIZE has ordinal 6 and gets kind 23.
        val order = ElementComparator(comparatorKinds[ordinal]) as Comparator<ListEntry>
        return if (favoritesFirst) (ElementComparator(26.toByte()) as Comparator<ListEntry>).then(order) else order
    }

    companion object {
        /** The ElementComparator kind of each sort order, in declaration order. */
        private val comparatorKinds = byteArrayOf(21, 22, 19, 20, 17, 18, 23, 24)

        /** Each sort order under its stored id. */
        @JvmField
        val byId: Map<Int, SortOrder> = entries.associateBy { it.id }
    }
}
