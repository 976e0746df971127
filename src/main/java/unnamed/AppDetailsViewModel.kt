package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import branerex.apkextractor.ui.navigation.Route
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ApkDetailsViewModel(
    val route: Route.AppDetails,
    val eventHandler: AppInfoLoader,
    val settings: SettingsRepository,
    val appsRepository: AppsRepository,
    val shareRepository: ShareRepository,
    val launchRepository: LaunchRepository,
    val uninstallRepository: UninstallRepository,
    val installRepository: InstallRepository,
    val iconRepository: IconRepository,
    val appExtractor: PackageHolder,
    val backupRepository: BackupRepository,
    val storageRepository: StorageRepository,
    val statsRepository: StatsRepository,
) : ViewModel() {

    // Private backing field
    private val _uiState = MutableStateFlow(ValueWrapper(null, true))

    // Public read access to state
    val uiState: StateFlow<ValueWrapper> = _uiState.asStateFlow()

    val appState: MutableStateFlow<ValueWrapper> get() = _uiState

    /**
     * With no replay and no buffer, emit suspends until every subscriber has the value. Events
     * emitted while nothing collects are lost.
     */
    private val _messageEvents = MutableSharedFlow<Int>()
    val messageEvents: SharedFlow<Int> = _messageEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Int>()
    val navigationEvents: SharedFlow<Int> = _navigationEvents.asSharedFlow()

    private val _actionEvents = MutableSharedFlow<Int>()
    val actionEvents: SharedFlow<Int> = _actionEvents.asSharedFlow()

    /**
     * Both jobs run concurrently in viewModelScope and are cancelled when the ViewModel is
     * cleared. Launch order does not fix completion order.
     */
    init {
        viewModelScope.launch(block = LoadAppDetailsTask(this, null))
        viewModelScope.launch(block = CollectAppDetailsTask(this, null))
    }
}
