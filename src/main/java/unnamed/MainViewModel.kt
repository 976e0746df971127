package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** MainActivity's view model: the activity's one-shot events and the main screen's search and selection modes. */
class MainViewModel : ViewModel() {

    /** Events MainActivity handles while it is at least CREATED: snackbar messages (MainActivityCollector kind 0). */
    val createdEvents = EventChannel<Any>()

    /** Events MainActivity handles while it is at least STARTED: in-app update steps (MainActivityCollector kind 1). */
    val startedEvents = EventChannel<Any>()

    /** The main screen's bar mode, read by the top bar and the content (search query filters the list). */
    val uiMode: MutableState<MainUiMode> = mutableStateOf(MainUiMode.Normal)

    /** Opens the search bar, or updates its query while it is open. */
    fun searchBarMode(query: String = "") {
        uiMode.value = MainUiMode.Search(query)
    }

    /** Leaves search or selection mode. */
    fun onReturnUiMode() {
        uiMode.value = MainUiMode.Normal
    }

    /** Enters (true) or leaves (false) selection mode. */
    fun actionMode(enabled: Boolean) {
        uiMode.value = if (enabled) MainUiMode.Action else MainUiMode.Normal
    }
}
