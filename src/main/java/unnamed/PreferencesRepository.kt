/*
 * Turns the stored app-type switches and favourites into a live, filtered list of installed apps.
 * Any change in one of the four settings makes the combined flow re-read the installed packages
 * and rescan them on the IO dispatcher, and then flags the favourites. reloadApps waits for the
 * first list the flow produces.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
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
    context: Context,
    dataStore: DataStore<Preferences>
) {
    /** The stored settings (the app types, favourites and sort order here), the installed packages and their scanner. */
    private val provider = InstalledAppsProvider(context, SettingsRepository(dataStore))
    /**
     * Shared source of the four filter flows combined below and of sortOrder.
     */
    private val settings = provider.settings

    /** The installed apps that pass the stored filters, loaded as the main list loads them; reloaded whenever one of them changes. */
    val appList: Flow<List<ListEntry>?> =
        combine(settings.userApps, settings.systemApps, settings.updatedSystemApps, settings.favorites) { user, system, updated, favorites ->
            provider.packageSource.reload()
            // reload is called before installedApps.value is read on each emission. The scanner
            // takes the flags as updated, system, user, which is the reverse of the combine order.
            // Each scanned entry is then copied, with isFavorite set by membership of its package
            // name in favorites.
            provider.scanner.scan(provider.packageSource.installedApps.value, updated, system, user)
                .map { it.copy(isFavorite = it.packageName in favorites) }
        }.flowOn(Dispatchers.IO)

    /**
     * Passed straight through from the stored settings, without the IO dispatcher change applied
     * to appList.
     */
    val sortOrder: Flow<SortOrder> = settings.sortOrder

    /** Reads the installed apps again with the current preferences. */
    suspend fun reloadApps(): List<ListEntry> = appList.first()!!
}
