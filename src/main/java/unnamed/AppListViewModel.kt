/*
 * Keeps the app list state in appsFlow, exposed read-only as apps, starts two loads at
 * construction and another on each reload, and shares the repository's app list and sort order as
 * state flows.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AppListViewModel(
    val repository: PreferencesRepository,
    val settings: SettingsStore,
    val filterConfig: FilterConfig,
    val sortState: SortState
) : ViewModel() {

    val appsFlow = MutableStateFlow(AppListState(true, AppItems.EMPTY))
    val apps = appsFlow.asStateFlow()

    var loadJob: Job? = null

    val errorFlow = MutableStateFlow<String?>(null)

    /**
     * Upstream stays collected for 5 s after the last subscriber leaves; the value is null until
     * the first emission.
     */
    val installedApps = repository.appList
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val sortOrder = repository.sortOrder
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SortOrder.SORT_BY_LAST_MODIFIED_DESC)

    init {
        viewModelScope.launch(block = loadAppsBlock(this, 0))
        viewModelScope.launch(block = loadAppsBlock(this, 1))
    }

    fun reload() {
        // Only reload jobs are stored here, so reload never cancels the two loads started in init.
        loadJob?.cancel(null)
        while (true) {
            val old = appsFlow.value
            // Retries if the state changed between read and write, so items set by another writer
            // are kept.
            if (appsFlow.compareAndSet(old, AppListState(true, old.items))) break
        }
        loadJob = viewModelScope.launch(Dispatchers.IO, block = loadAppsBlock(this, 2))
    }
}
