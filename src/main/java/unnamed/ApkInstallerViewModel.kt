package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The installed-apps list: the installed packages filtered, sorted and searched as the settings
 * say (LoadingCoroutine builds that pipeline), the loading flag, and the list's events.
 */
class ApkInstallerViewModel(context: Context, dataStore: DataStore<Preferences>) : ViewModel() {
    /** The stored settings the list's switches write to. */
    @JvmField val settings = SettingsRepository(dataStore)

    @JvmField val appListProvider = InstalledAppsProvider(context.applicationContext, dataStore)

    /** The search text; the list applies it 500 ms after the last change. */
    @JvmField val searchQuery = MutableStateFlow("")

    /** Package changes (installed, updated, removed): each one reloads the installed packages. */
    @JvmField val events = EventChannel<Any>()

    /** One-shot events for the screen. */
    @JvmField val uiEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    @JvmField val uiState = MutableStateFlow(AppListState(true, AppItems.EMPTY))

    init {
        // 4 reads the installed packages, 2 runs the list pipeline, 3 follows package changes.
        for (label in byteArrayOf(4, 2, 3)) {
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = LoadingCoroutine(this, null, label) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun setLoading(loading: Boolean) {
        uiState.update { it.copy(loading = loading) }
    }

    /** Puts [entry] in place of the row of the same package. */
    fun update(entry: ListEntry) {
        uiState.update { state ->
            state.copy(items = AppItems(state.items.map { if (it.packageName == entry.packageName) entry else it }))
        }
    }
}
