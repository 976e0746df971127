package unnamed

class SettingsViewModel(
    private val repository: SettingsStore,
    private val preferences: PreferenceRepository,
    private val errorHandler: ErrorHandler,
) : ViewModelBase() {
    /**
     * The error state starts as InitialState until updateError replaces it.
     */
    private val errorState: MutableState = StateFlows.mutableStateOf(InitialState.INSTANCE)
    private val errorFlow: ReadOnlyState = ReadOnlyState(errorState)

    /**
     * Loading starts as true.
     */
    private val loadingState: MutableState = StateFlows.mutableStateOf(true)
    private val loadingFlow: ReadOnlyState = ReadOnlyState(loadingState)

    /**
     * Each setting is shared in the view model scope with its own value until the repository
     * emits: null for data, true for update and premium, false for delete and enabled.
     */
    private val dataFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.dataSetting,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        null)

    private val updateFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.updateSetting,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        true)

    private val deleteFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.deleteSetting,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        false)

    private val premiumFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.premiumSetting,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
        true)

    private val enabledFlow: ReadOnlyState = FlowOperators.stateIn(
        repository.enabledSetting,
        CommonUtils.scopeOf(this),
        SharingPolicies.defaultPolicy(),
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
            WhenHelper.noBranchMatched()
            return null
        }
    }

    fun getEnabledFlow(): ReadOnlyState {
        return this.enabledFlow
    }

    fun getErrorFlow(): ReadOnlyState {
        return this.errorFlow
    }

    fun getUpdateFlow(): ReadOnlyState {
        return this.updateFlow
    }

    fun getDataFlow(): ReadOnlyState {
        return this.dataFlow
    }

    fun updateError(message: String) {
        var state: MutableState
        var value: Any?
        var screen: ScreenState?
        do {
            state = this.errorState
            value = state.getValue()
            screen = value as ScreenState?
        } while (!state.compareAndSet(
                value,
                if ((screen as? ErrorState) != null) ErrorState(message) else ErrorState(message),
            )
        )
    }
}
