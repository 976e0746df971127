package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The app's one preferences DataStore (file "settings"), shared by the activity, the service and the receiver. */
object AppDataStore {
    @JvmStatic
    fun get(context: Context): DataStore<Preferences> = context.applicationContext.appPreferences
}
