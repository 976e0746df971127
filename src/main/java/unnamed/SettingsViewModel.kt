package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SettingsViewModel(
    private val repository: SettingsStore,
    private val preferences: PreferencesRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    /**
     * The error state starts as InitialState until updateError replaces it.
     */
    private val errorState: MutableValueState = StateFlows.mutableStateOf(InitialState)
    private val errorFlow: ReadOnlyState = ReadOnlyState(errorState)

    /**
     * Loading starts as true.
     */
    private val loadingState: MutableValueState = StateFlows.mutableStateOf(true)
    private val loadingFlow: ReadOnlyState = ReadOnlyState(loadingState)

    /**
     * Each setting is shared in the view model scope with its own value until the repository
     * emits: null for the save folder, true for check for updates and premium, false for delete files and auto backup.
     */
    private val saveFolderFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.saveFolder,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        null)

    private val checkForUpdatesFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.checkForUpdates,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        true)

    private val deleteFilesFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.deleteFiles,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        false)

    private val premiumFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.premiumSetting,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        true)

    private val autoBackupFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.autoBackup,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        false)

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

    companion object {
        @JvmStatic
        fun withProgress(state: ScreenState, flag: Boolean, progress: Int): ScreenState? {
            if (state is ContentState) {
                if (progress > 0) {
                    return WorkingState(state, flag, progress)
                }
                return state
            }
            if (state is WorkingState) {
                if (progress == 0) {
                    return state.base
                }
                return WorkingState(state.base, flag, progress)
            }
            throw NoWhenBranchMatchedException()
        }
    }

    fun getAutoBackupFlow(): ReadOnlyState {
        return this.autoBackupFlow
    }

    fun getErrorFlow(): ReadOnlyState {
        return this.errorFlow
    }

    fun getCheckForUpdatesFlow(): ReadOnlyState {
        return this.checkForUpdatesFlow
    }

    fun getSaveFolderFlow(): ReadOnlyState {
        return this.saveFolderFlow
    }

    fun updateError(message: String) {
        var state: MutableValueState
        var value: Any?
        var screen: ScreenState?
        do {
            state = this.errorState
            value = state.value
            screen = value as ScreenState?
        } while (!state.compareAndSet(
                value,
                if ((screen as? ErrorState) != null) ErrorState(message) else ErrorState(message),
            )
        )
    }
}
