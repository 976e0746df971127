/*
 * Declares every DataStore key once, each typed by the value it holds: boolean toggles, int and
 * float settings, strings and string sets. The string inside each key is its stored name. Renaming
 * a Kotlin field is harmless, but changing a string leaves the values saved under the old name
 * unread.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** Keys of the app's preferences DataStore. */
object PreferenceKeys {
    @JvmField val USER_APPS = booleanPreferencesKey("user_apps")
    @JvmField val SYSTEM_APPS = booleanPreferencesKey("system_apps")
    @JvmField val UPDATED_SYSTEM_APPS = booleanPreferencesKey("updated_system_apps")
    /**
     * FAVORITES is stored under a name that differs from its field, so keep that string when
     * renaming.
     */
    @JvmField val FAVORITES = stringSetPreferencesKey("visible_packages")
    /**
     * APP_SORT_ORDER and THEME_MODE hold plain ints, whose meaning is set by the code that reads
     * them.
     */
    @JvmField val APP_SORT_ORDER = intPreferencesKey("app_sort_order")
    @JvmField val INSTALLER_FILTER = stringSetPreferencesKey("installer_filter")
    @JvmField val CATEGORY_FILTER = stringSetPreferencesKey("category_filter")
    @JvmField val FAVORITES_ONLY = booleanPreferencesKey("favorites_only")
    @JvmField val SORT_FAVORITES_FIRST = booleanPreferencesKey("sort_favorites_first")
    @JvmField val SORT_ASCENDING = booleanPreferencesKey("sort_ascending")
    @JvmField val AUTO_BACKUP_LIST = stringSetPreferencesKey("auto_backup_list")
    @JvmField val AUTO_BACKUP = booleanPreferencesKey("auto_backup")
    @JvmField val INCLUDE_SPLITS = booleanPreferencesKey("include_splits")
    /**
     * Holds a PackageSourceKind enum name, read back with PackageSourceKind.findByName.
     */
    @JvmField val PACKAGE_SOURCE_KIND = stringPreferencesKey("package_source_kind")
    /**
     * NAME_FORMAT is a string set, so its parts have no stored order.
     */
    @JvmField val NAME_FORMAT = stringSetPreferencesKey("name_format")
    @JvmField val SPACING_MODE = stringPreferencesKey("spacing_mode")
    @JvmField val THEME_MODE = intPreferencesKey("theme_mode")
    @JvmField val SWIPE_START_ACTION = stringPreferencesKey("swipe_start_action")
    @JvmField val SWIPE_END_ACTION = stringPreferencesKey("swipe_end_action")
    @JvmField val SWIPE_ENABLED = booleanPreferencesKey("swipe_enabled")
    @JvmField val SWIPE_THRESHOLD = floatPreferencesKey("swipe_threshold")
    @JvmField val ANALYTICS_COLLECTION = booleanPreferencesKey("analytics_collection")
    @JvmField val CRASHLYTICS_COLLECTION = booleanPreferencesKey("crashlytics_collection")
    @JvmField val PERFORMANCE_COLLECTION = booleanPreferencesKey("performance_collection")
}
