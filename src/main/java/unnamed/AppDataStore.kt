/*
 * Declares the app's single preferences DataStore on Context and hands it out through one
 * accessor. SettingsMigration runs before the first read.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate creates one DataStore for the "settings" file and reuses it on every access;
 * produceMigrations receives the context the delegate was first used with.
 */
private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "settings", produceMigrations = { listOf(SettingsMigration(it)) })

/** The app's one preferences DataStore (file "settings"; the old SharedPreferences come over on its first read), shared by the activity, the service and the receiver. */
object AppDataStore {
    // Going through applicationContext means callers never hand an Activity to the delegate, and
    // every caller gets the same instance.
    @JvmStatic
    fun get(context: Context): DataStore<Preferences> = context.applicationContext.appPreferences
}
