/*
 * Flow collector bound to an ApkInstallerViewModel; kind decides whether each emitted value is
 * stored or only triggers a reload.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 shows each app list in the view model's state; kind 1 reloads the installed packages on
 * each package-change event.
 */
class ViewModelStateCollector(
    private val viewModel: ApkInstallerViewModel,
    private val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only kind 0 stores the value, which must be an AppListState. Any other kind ignores the
        // value and reloads the package source.
        if (kind.toInt() == 0) {
            viewModel.uiState.value = value as AppListState
        } else {
            viewModel.appListProvider.packageSource.reload()
        }
    }
}
