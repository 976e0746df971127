package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel(
    private val repository: SettingsStore,
    private val preferences: PreferencesRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    /**
     * The error state starts as InitialState until updateError replaces it.
     */
    private val errorState: MutableStateFlow<ScreenState> = MutableStateFlow(InitialState)
    private val errorFlow: StateFlow<ScreenState> = errorState.asStateFlow()

    /**
     * Loading starts as true.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Each setting is shared in the view model scope with its own value until the repository
     * emits: null for data, true for update and premium, false for delete and enabled.
     */
    private val dataFlow: StateFlow<String?> = repository.dataSetting.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null)

    private val updateFlow: StateFlow<Boolean> = repository.updateSetting.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        true)

    private val deleteFlow: StateFlow<Boolean> = repository.deleteSetting.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false)

    private val premiumFlow: StateFlow<Boolean> = repository.premiumSetting.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        true)

    private val enabledFlow: StateFlow<Boolean> = repository.enabledSetting.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false)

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
                val base = state.base
                return WorkingState(base, flag, progress)
            }
            throw NoWhenBranchMatchedException()
        }
    }

    fun getEnabledFlow(): StateFlow<Boolean> {
        return this.enabledFlow
    }

    fun getErrorFlow(): StateFlow<ScreenState> {
        return this.errorFlow
    }

    fun getUpdateFlow(): StateFlow<Boolean> {
        return this.updateFlow
    }

    fun getDataFlow(): StateFlow<String?> {
        return this.dataFlow
    }

    fun updateError(message: String) {
        var state: MutableStateFlow<ScreenState>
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
