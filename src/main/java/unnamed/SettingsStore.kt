/*
 * Exposes each setting as a flow over one DataStore<Preferences>. Each property maps every
 * Preferences snapshot the store emits to one key's value. If the key was never written, it
 * substitutes a default: true for update checks and dynamic colours, false for file deletion and
 * auto backup, and an empty string for the folder. No flow filters repeats, so each one emits
 * again whenever any key in the store changes.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings screen's values, read from the app's preferences DataStore.
 */
class SettingsStore(private val dataStore: DataStore<Preferences>) {
    /** The folder APKs are saved to, as a tree Uri string; empty until the user picks one. */
    val saveFolder: Flow<String> = dataStore.data.map { it[SAVE_FOLDER].orEmpty() }

    /** Whether the app checks for updates at start. */
    val checkForUpdates: Flow<Boolean> = dataStore.data.map { it[CHECK_FOR_UPDATES] ?: true }

    /** Whether a saved APK's file is deleted together with its history row. */
    val deleteFiles: Flow<Boolean> = dataStore.data.map { it[DELETE_FILES] ?: false }

    /** Whether the Material You (dynamic) colours are used. */
    val premiumSetting: Flow<Boolean> = dataStore.data.map { it[DYNAMIC_COLORS] ?: true }

    /** Whether automatic backups are on. */
    val autoBackup: Flow<Boolean> = dataStore.data.map { it[PreferenceKeys.AUTO_BACKUP] ?: false }

    /**
     * The key names are the strings stored on disk, so renaming one makes earlier saved values
     * unreachable and the defaults above apply again.
     */
    companion object {
        @JvmField val SAVE_FOLDER = stringPreferencesKey("save_folder")
        @JvmField val CHECK_FOR_UPDATES = booleanPreferencesKey("check_for_updates")
        @JvmField val DELETE_FILES = booleanPreferencesKey("delete_files")
        @JvmField val DYNAMIC_COLORS = booleanPreferencesKey("dynamic_colors")
    }
}
