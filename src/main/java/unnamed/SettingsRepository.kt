package unnamed

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The app's stored settings, read from the preferences DataStore.
 */
class SettingsRepository(@JvmField val dataStore: DataStore<Preferences>) {
    /** Package names the user marked as favourites. */
    @JvmField
    val favorites: Flow<Set<String>> = dataStore.data.map { it[PreferenceKeys.FAVORITES] ?: emptySet() }

    /** Whether an app's split APKs go out with its base APK (bundled as one archive). */
    @JvmField
    val includeSplits: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.INCLUDE_SPLITS] ?: true }

    /** The archive format for an app with splits; APKS when unset or unknown. */
    @JvmField
    val packageSourceKind: Flow<PackageSourceKind> = mapped(PreferenceKeys.PACKAGE_SOURCE_KIND, 0)

    /** The parts of a saved file's name, each "position:part" (name, package, version_name, version_number, datetime). */
    @JvmField
    val nameFormat: Flow<Set<String>> = dataStore.data.map { it[PreferenceKeys.NAME_FORMAT] ?: setOf("0:name") }

    /** The separator between the parts of a saved file's name; SPACE when unset or unknown. */
    @JvmField
    val spaceKind: Flow<SpacingMode> = mapped(PreferenceKeys.SPACING_MODE, 1)

    /** The installed-apps list's app types: user apps, system apps, updated system apps. */
    @JvmField val userApps: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.USER_APPS] ?: true }
    @JvmField val systemApps: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.SYSTEM_APPS] ?: false }
    @JvmField val updatedSystemApps: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.UPDATED_SYSTEM_APPS] ?: true }

    /** Installer package names to show; empty shows apps from every installer. */
    @JvmField val installerFilter: Flow<Set<String>> = dataStore.data.map { it[PreferenceKeys.INSTALLER_FILTER] ?: emptySet() }

    /** App categories (ApplicationInfo.category, as text) to show; empty shows every category. */
    @JvmField val categoryFilter: Flow<Set<String>> = dataStore.data.map { it[PreferenceKeys.CATEGORY_FILTER] ?: emptySet() }

    /** Whether only favourite apps are shown. */
    @JvmField val favoritesOnly: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.FAVORITES_ONLY] ?: false }

    /** The installed-apps list's order; SORT_BY_NAME when unset or unknown. */
    @JvmField val sortOrder: Flow<SortOrder> = mapped(PreferenceKeys.APP_SORT_ORDER, 4)
    @JvmField val sortFavoritesFirst: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.SORT_FAVORITES_FIRST] ?: true }
    @JvmField val sortAscending: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.SORT_ASCENDING] ?: true }

    /** The folder (SAF tree Uri) APKs are saved to; null until the user picks one. */
    @JvmField
    val saveDir: Flow<Uri?> = dataStore.data.map { prefs -> prefs[SettingsStore.SAVE_FOLDER]?.let { Uri.parse(it) } }

    /** Whether automatic backups are on. */
    @JvmField
    val autoBackup: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.AUTO_BACKUP] ?: false }

    /** Package names backed up automatically when installed or updated. */
    @JvmField
    val autoBackupList: Flow<Set<String>> = dataStore.data.map { it[PreferenceKeys.AUTO_BACKUP_LIST] ?: emptySet() }

    /** The night mode (AppCompatDelegate.MODE_NIGHT_*); follows the system when unset. */
    @JvmField
    val themeMode: Flow<Int> = dataStore.data.map { it[PreferenceKeys.THEME_MODE] ?: -1 }

    /** Whether the Material You (dynamic) colours are used. */
    @JvmField
    val materialYou: Flow<Boolean> = dataStore.data.map { it[SettingsStore.DYNAMIC_COLORS] ?: true }

    /** Whether the app checks for updates at start. */
    @JvmField
    val checkForUpdates: Flow<Boolean> = dataStore.data.map { it[SettingsStore.CHECK_FOR_UPDATES] ?: true }

    /** The actions of a saved APK's start and end swipe ("save_apk", "share_apk"). */
    @JvmField
    val swipeStartAction: Flow<String> = dataStore.data.map { it[PreferenceKeys.SWIPE_START_ACTION] ?: SaveAction.SAVE.key }

    @JvmField
    val swipeEndAction: Flow<String> = dataStore.data.map { it[PreferenceKeys.SWIPE_END_ACTION] ?: SaveAction.SHARE.key }

    /** Whether swiping a saved APK runs its action, and how far (dp) the swipe must go. */
    @JvmField
    val swipeEnabled: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.SWIPE_ENABLED] ?: false }

    @JvmField
    val swipeThreshold: Flow<Float> = dataStore.data.map { it[PreferenceKeys.SWIPE_THRESHOLD] ?: 32f }

    /** The data-collection switches. */
    @JvmField
    val analyticsCollection: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.ANALYTICS_COLLECTION] ?: false }

    @JvmField
    val crashlyticsCollection: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.CRASHLYTICS_COLLECTION] ?: false }

    @JvmField
    val performanceCollection: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.PERFORMANCE_COLLECTION] ?: false }

    /** The saved-APK list's order (ApkSortOrder.KEY, newest first by default). */
    @JvmField
    val apkSortOrder: Flow<ApkSortOrder> = dataStore.data.map { ApkSortOrder.byId(it[ApkSortOrder.KEY]) }

    /** The stored value under [key], mapped by SettingsFlowMapper's [kind] (its default when unset). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(key: Preferences.Key<*>, kind: Byte): Flow<T> =
        flow { dataStore.data.map { it[key] }.collect(SettingsFlowMapper(this as FlowCollector<Any?>, kind)) }

    /** Stores [value] under [key]. */
    suspend fun <T> setPreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}
