/*
 * Writes three values into the old SharedPreferences and reads them through SettingsRepository,
 * which runs the move into the DataStore. It then checks that the old preferences are empty and
 * that the DataStore file on disk holds a moved value. The old preferences are only checked after
 * the flow reads, because those reads are what perform the move.
 */
package branerex.apkextractor

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDataStore
import unnamed.PreferenceKeys
import unnamed.SettingsRepository
import unnamed.SpacingMode
import java.io.File

/** Job 9: settings kept in the old SharedPreferences come over into the settings DataStore on its first read, and stay. */
@RunWith(RobolectricTestRunner::class)
class SettingsMigrationTest {
    @Test
    fun oldPreferencesComeOverIntoTheDataStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val old = app.getSharedPreferences("com.example.apkextractor_preferences", Context.MODE_PRIVATE)
        // commit writes synchronously, so the values are stored before the DataStore's first read.
        old.edit().putString("spacing_mode", "HYPHEN").putInt("theme_mode", 2).putStringSet("visible_packages", setOf("com.example.notes")).commit()

        val settings = SettingsRepository(AppDataStore.get(app))
        runBlocking {
            assertEquals(SpacingMode.HYPHEN, settings.spaceKind.first())
            assertEquals(2, settings.themeMode.first())
            assertEquals(setOf("com.example.notes"), settings.favorites.first())
        }
        assertEquals(emptyMap<String, Any?>(), old.all) // moved, not copied
        // They stay after a restart: a new read of the DataStore's file has them.
        val stored = runBlocking { PreferencesSerializer.readFrom(File(app.filesDir, "datastore/settings.preferences_pb").source().buffer()) }
        assertEquals("HYPHEN", stored[PreferenceKeys.SPACING_MODE])
    }
}
