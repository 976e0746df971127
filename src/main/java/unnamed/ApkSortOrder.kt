/*
 * Six sort orders, each with the id stored in the settings. Comparators are derived from the
 * entry's ordinal, and byId turns a stored id back into an entry.
 */
package unnamed

import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The order of the saved-APK list (and of the metadata reloads after a folder sync). [id] is the
 * value stored in the settings.
 */
enum class ApkSortOrder(@JvmField val id: Int) {
    /**
     * comparator uses 11 + ordinal, so NAME gets kind 11 and SIZE_DESC kind 16. Reordering the
     * entries would change which comparator each one gets.
     */
    NAME(0),
    NAME_DESC(1),
    DATE(2),
    DATE_DESC(3),
    SIZE(4),
    SIZE_DESC(5);

    /** Saved APKs in this order (ElementComparator kinds 11 to 16). */
    @Suppress("UNCHECKED_CAST")
    fun comparator(): Comparator<ListItem> = ElementComparator((11 + ordinal).toByte()) as Comparator<ListItem>

    /**
     * byId also returns DATE_DESC for any id not in the table, for example 9.
     */
    companion object {
        @JvmField
        val KEY = intPreferencesKey("apk_sort_order")

        /** Newest saved APK first when nothing is stored. */
        @JvmStatic
        fun byId(id: Int?): ApkSortOrder = entries.firstOrNull { it.id == id } ?: DATE_DESC
    }
}
