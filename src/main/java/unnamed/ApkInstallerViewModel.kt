/*
 * ViewModel for the installed-apps list. It owns the settings, the app provider, the search query,
 * the event channels and the list and progress state. Three coroutines started in init build and
 * refresh the list. Save and share read the selected rows and emit their outcome on uiEvents; with
 * no subscriber at that moment, a SharedFlow drops the emitted value.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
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

    /**
     * The provider is given the application context, so it does not keep the creating screen
     * alive.
     */
    @JvmField val appListProvider = InstalledAppsProvider(context.applicationContext, settings)

    /** The search text; the list applies it 500 ms after the last change. */
    @JvmField val searchQuery = MutableStateFlow("")

    /** Package changes (installed, updated, removed): each one reloads the installed packages. */
    @JvmField val events = EventChannel<Any>()

    /** One-shot events for the screen. */
    @JvmField val uiEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /**
     * The list starts in the loading state with no items.
     */
    @JvmField val uiState = MutableStateFlow(AppListState(true, AppItems.EMPTY))

    /** The running save or share's progress (the progress dialog's state); null when none runs. */
    @JvmField val progress = MutableStateFlow<ProgressState?>(null)

    /** What saving and sharing the selected apps read: the context and the stored settings. */
    private val holder = PackageHolder(context.applicationContext, settings)

    /**
     * This is called inside the launched coroutine, so it reads the selection as it stands when
     * the job starts.
     */
    private fun selected(): List<ListEntry> = uiState.value.items.filter { it.isSelected }

    /** Saves the selected apps' APKs to the save folder (ExtractAppsTask); its outcome goes out on uiEvents as a message. */
    fun saveSelected(): Job = viewModelScope.launch { uiEvents.emit(AppsSaveShare.save(selected(), holder, progress)) }

    /** Puts the selected apps' APKs into the cache for sharing (UriListLoader); the ShareState goes out on uiEvents. */
    fun shareSelected(): Job = viewModelScope.launch { uiEvents.emit(AppsSaveShare.share(selected(), holder, progress)) }

    init {
        // 4 reads the installed packages, 2 runs the list pipeline, 3 follows package changes.
        for (kind in byteArrayOf(4, 2, 3)) {
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = LoadingCoroutine(this, null, kind) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun setLoading(loading: Boolean) {
        // update retries its compare-and-set, so writes from the concurrent coroutines are not
        // lost.
        uiState.update { it.copy(loading = loading) }
    }

    /** Puts [entry] in place of the row of the same package. */
    fun update(entry: ListEntry) {
        // Rows are matched by packageName. Every match is replaced, and with no match the list
        // keeps its rows.
        uiState.update { state ->
            state.copy(items = AppItems(state.items.map { if (it.packageName == entry.packageName) entry else it }))
        }
    }
}
