package unnamed

/** The app list's sort order, and whether favourite apps are put first. */
data class SortState(
    val order: SortOrder = SortOrder.SORT_BY_LAST_MODIFIED_DESC,
    val favoritesFirst: Boolean = true
)
