package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * The installed-app list as the preferences filter it (user, system and updated system apps,
 * favourites), and the list's sort order.
 */
class PreferencesRepository(
    private val context: Context,
    dataStore: DataStore<Preferences>
) {
    /** The stored settings, read from the DataStore (the app types, favourites and sort order here). */
    private val settings = SettingsRepository(dataStore)

    /** The installed apps that pass the stored filters; reloaded whenever one of them changes. */
    val appList: Flow<List<ListEntry>?> =
        combine(settings.userApps, settings.systemApps, settings.updatedSystemApps, settings.favorites) { user, system, updated, favorites ->
            loadInstalledApps(user, system, updated, favorites)
        }.flowOn(Dispatchers.IO)

    val sortOrder: Flow<SortOrder> = settings.sortOrder

    /** Reads the installed apps again with the current preferences. */
    suspend fun reloadApps(): List<ListEntry> = appList.first()!!

    private fun loadInstalledApps(userApps: Boolean, systemApps: Boolean, updatedSystemApps: Boolean, favorites: Set<String>): List<ListEntry> {
        val packageManager = context.packageManager
        val result = ArrayList<ListEntry>()
        for (packageInfo in packageManager.getInstalledPackages(0)) {
            val appInfo = packageInfo.applicationInfo ?: continue
            val system = appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            val updated = appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
            val wanted = when {
                updated -> updatedSystemApps
                system -> systemApps
                else -> userApps
            }
            if (!wanted) continue
            val splits = appInfo.splitSourceDirs ?: emptyArray()
            var size = 0L
            for (path in arrayOf(appInfo.sourceDir, *splits)) {
                if (path != null) size += File(path).length()
            }
            val installer = try {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(appInfo.packageName)
            } catch (e: IllegalArgumentException) {
                null
            }
            result.add(
                ListEntry(
                    appInfo.packageName,
                    appInfo.loadLabel(packageManager).toString(),
                    appInfo.loadIcon(packageManager) ?: packageManager.defaultActivityIcon,
                    appInfo.flags,
                    appInfo.category,
                    packageInfo.firstInstallTime,
                    packageInfo.lastUpdateTime,
                    size,
                    packageManager.getLaunchIntentForPackage(appInfo.packageName),
                    installer,
                    false,
                    appInfo.packageName in favorites
                )
            )
        }
        return result
    }
}
