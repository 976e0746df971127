package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored choices of the installed-apps list: which kinds of apps it shows, its filters and
 * its sort order.
 */
class InstalledAppsSettings(dataStore: DataStore<Preferences>) {
    @JvmField val userApps: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.USER_APPS] ?: true }
    @JvmField val systemApps: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.SYSTEM_APPS] ?: false }
    @JvmField val updatedSystemApps: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.UPDATED_SYSTEM_APPS] ?: true }

    /** Installer package names to show; empty shows apps from every installer. */
    @JvmField val installerFilter: Flow<Set<String>> = dataStore.data.map { it[INSTALLER_FILTER] ?: emptySet() }

    /** App categories (ApplicationInfo.category, as text) to show; empty shows every category. */
    @JvmField val categoryFilter: Flow<Set<String>> = dataStore.data.map { it[CATEGORY_FILTER] ?: emptySet() }

    /** Whether only favourite apps are shown. */
    @JvmField val otherFilter: Flow<Boolean> = dataStore.data.map { it[FAVORITES_ONLY] ?: false }

    /** Package names the user marked as favourites. */
    @JvmField val favorites: Flow<Set<String>> = dataStore.data.map { it[PreferenceKeys.VISIBLE_PACKAGES] ?: emptySet() }

    @JvmField val sortOrder: Flow<SortOrder> = dataStore.data.map {
        SortOrder.byId[it[PreferenceKeys.APP_SORT_ORDER]] ?: SortOrder.SORT_BY_NAME
    }
    @JvmField val sortFavoritesFirst: Flow<Boolean> = dataStore.data.map { it[SORT_FAVORITES_FIRST] ?: true }
    @JvmField val sortAscending: Flow<Boolean> = dataStore.data.map { it[SORT_ASCENDING] ?: true }

    companion object {
        @JvmField val INSTALLER_FILTER = stringSetPreferencesKey("installer_filter")
        @JvmField val CATEGORY_FILTER = stringSetPreferencesKey("category_filter")
        @JvmField val FAVORITES_ONLY = booleanPreferencesKey("favorites_only")
        @JvmField val SORT_FAVORITES_FIRST = booleanPreferencesKey("sort_favorites_first")
        @JvmField val SORT_ASCENDING = booleanPreferencesKey("sort_ascending")
    }
}
