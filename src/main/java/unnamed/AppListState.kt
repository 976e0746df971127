package unnamed

/** State of the installed-app list: whether a load is running, and the rows loaded so far. */
data class AppListState(val loading: Boolean, val items: AppItems) {
    /** A finished load of [list]. */
    constructor(list: List<ListEntry>) : this(false, AppItems(list))
}
