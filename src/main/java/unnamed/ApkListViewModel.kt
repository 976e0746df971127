package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import branerex.apkextractor.R

class ApkListViewModel(
    apkListRepository: ApkListRepository,
    private val context: Context,
    val settings: SettingsRepository,
    private val fileStore: FileStore,
    private val apkInfoRepository: ApkInfoRepository
) : ViewModel() {

    /**
     * These values are shown until the jobs launched in init replace them.
     */
    private val _uiState = MutableStateFlow(
        ApkListUiState(
            ApkListContent(emptyList<Any?>()),
            null,
            setOf("0:name"),
            SpacingMode.SPACE,
            false,
            emptySet<Any?>(),
            -1,
            true,
            "save_apk",
            "share_apk",
            false,
            32f,
            false,
            false,
            false,
            true,
            true,
            PackageSourceKind.APKS
        )
    )
    val uiState: StateFlow<ApkListUiState> = _uiState.asStateFlow()

    val settingsFlow: MutableStateFlow<ApkListUiState> get() = _uiState

    /** Flipped after each sync of the save folder into saved_apks (syncSavedApks). */
    val refreshFlag = MutableStateFlow(false)

    /** The files in the save folder, as RepositoryTask last listed them. */
    val files = MutableStateFlow<List<*>>(emptyList<Any?>())

    private val listing = apkListRepository
    private val syncLock = Mutex()

    /** Syncs the save folder into saved_apks (syncSavedApks), one sync at a time. */
    fun sync(): Job = viewModelScope.launch(Dispatchers.IO) {
        syncLock.withLock {
            syncSavedApks(SessionSettings(context, ApkDatabaseHolder.get(context).apkDao(), SavedApkListing(listing), settings, refreshFlag))
        }
    }

    /** The saved order of the saved-APK list (ApkSortOrder.KEY). */
    val sortOrder: StateFlow<ApkSortOrder> = settings.apkSortOrder.stateIn(viewModelScope, SharingPolicies.defaultPolicy(), ApkSortOrder.byId(null))

    fun setSortOrder(order: ApkSortOrder) {
        viewModelScope.launch { settings.setPreference(ApkSortOrder.KEY, order.id) }
    }

    /** The saved_apks rows in the saved order, as the list shows them (MappingFlowCollector kind 5), read while the screen shows. */
    @Suppress("UNCHECKED_CAST")
    val savedApks: StateFlow<List<ConfigItem>> = MappedFlow(
        combine(RoomCalls.createFlow(ApkDatabaseHolder.get(context), arrayOf("saved_apks"), SavedApksQuery(ApkDatabaseHolder.get(context).apkDao())), sortOrder) { rows, order ->
            rows.sortedWith(order.comparator())
        }, 7,
    ).stateIn(viewModelScope, SharingPolicies.defaultPolicy(), emptyList<ConfigItem>()) as StateFlow<List<ConfigItem>>

    /** The progress of a save started from the list, and its outcome as a message. */
    val progress = MutableStateFlow<ProgressState?>(null)
    val messages = MutableSharedFlow<UiText>(extraBufferCapacity = 8)

    /** Saves the installed app [packageName]'s APK to the save folder again (the "save_apk" swipe action). */
    fun saveApp(packageName: String?): Job = viewModelScope.launch {
        val message = AppsSaveShare.save(listOfNotNull(packageName), PackageHolder(context, settings), progress) as UiText
        // Nothing to save here means the package is gone.
        messages.emit(if (message.resId == R.string.save_nothing_selected) UiText(R.string.saved_app_not_installed, arrayOf()) else message)
    }

    fun setAutoBackupList(packages: Set<*>) {
        viewModelScope.launch { settings.setPreference(PreferenceKeys.AUTO_BACKUP_LIST, packages.map { it.toString() }.toSet()) }
    }

    init {
        // The repository job is launched first, but all jobs below run concurrently, so nothing
        // may rely on it having finished.
        viewModelScope.launch(block = RepositoryTask(apkListRepository, this, null, 27))
        // The saved-APK history follows the folder: the list's load syncs it into saved_apks.
        sync()

        // Each ApkListTask gets a distinct index from 0 to 17 that selects its job. Every index is
        // used exactly once, and all of them stay active until viewModelScope is cancelled.
        viewModelScope.launch(block = ApkListTask(this, null, 9))
        viewModelScope.launch(block = ApkListTask(this, null, 10))
        viewModelScope.launch(block = ApkListTask(this, null, 11))
        viewModelScope.launch(block = ApkListTask(this, null, 12))
        viewModelScope.launch(block = ApkListTask(this, null, 13))
        viewModelScope.launch(block = ApkListTask(this, null, 14))
        viewModelScope.launch(block = ApkListTask(this, null, 15))
        viewModelScope.launch(block = ApkListTask(this, null, 16))

        viewModelScope.launch(block = ApkListTask(this, null, 0))
        viewModelScope.launch(block = ApkListTask(this, null, 1))
        viewModelScope.launch(block = ApkListTask(this, null, 2))
        viewModelScope.launch(block = ApkListTask(this, null, 3))
        viewModelScope.launch(block = ApkListTask(this, null, 4))

        viewModelScope.launch(block = ApkListTask(this, null, 5))
        viewModelScope.launch(block = ApkListTask(this, null, 6))
        viewModelScope.launch(block = ApkListTask(this, null, 7))
        viewModelScope.launch(block = ApkListTask(this, null, 8))
        viewModelScope.launch(block = ApkListTask(this, null, 17))
    }

    /** Stores whether auto backup is on. */
    fun setAutoBackup(enabled: Boolean) {
        viewModelScope.launch { settings.setPreference(PreferenceKeys.AUTO_BACKUP, enabled) }
    }
}
