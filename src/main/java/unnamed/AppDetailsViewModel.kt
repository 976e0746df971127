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
    val appInfoLoader: AppInfoLoader,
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
    private val _uiState = MutableStateFlow(AppDetailsUiState(null, true))

    // Public read access to state
    val uiState: StateFlow<AppDetailsUiState> = _uiState.asStateFlow()

    val appState: MutableStateFlow<AppDetailsUiState> get() = _uiState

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

    /** Saving and sharing this app: their outcomes (a message, a ShareState) and progress, as the installed-apps list has them. */
    val uiEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    val progress = MutableStateFlow<ProgressState?>(null)

    /** Saves this app's APKs to the save folder through the list's save (ExtractAppsTask with the extractor). */
    fun save() = viewModelScope.launch { uiEvents.emit(AppsSaveShare.save(listOfNotNull(uiState.value.details), appExtractor, progress)) }

    /** Shares this app's APKs through the list's share (UriListLoader); the ShareState goes out on uiEvents. */
    fun share() = viewModelScope.launch { uiEvents.emit(AppsSaveShare.share(listOfNotNull(uiState.value.details), appExtractor, progress)) }

    /**
     * Both jobs run concurrently in viewModelScope and are cancelled when the ViewModel is
     * cleared. Launch order does not fix completion order.
     */
    init {
        viewModelScope.launch(block = LoadAppDetailsTask(this, null))
        viewModelScope.launch(block = CollectAppDetailsTask(this, null))
    }
}
