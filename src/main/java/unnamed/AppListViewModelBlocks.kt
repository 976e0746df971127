/*
 * Builds the three coroutine bodies AppListViewModel launches, all of which write appsFlow. They
 * sort with the current sort order's comparator, passing whether favourites go first. Kind 0 and
 * kind 1 run for as long as their flows emit, and kind 2 does a single reload.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * The coroutine bodies of [AppListViewModel]: 0 shows each loaded app list, 1 re-sorts the list
 * when the sort order changes, 2 reloads the installed apps.
 */
fun loadAppsBlock(viewModel: AppListViewModel, kind: Int): suspend CoroutineScope.() -> Unit = when (kind) {
    0 -> {
        {
            // collectLatest abandons sorting a list as soon as a newer one arrives; null means no
            // list yet and leaves the state as it is.
            viewModel.installedApps.collectLatest { list ->
                if (list != null) {
                    // The sort order is read once per list; later order changes are handled by
                    // kind 1.
                    val sorted = list.sortedWith(viewModel.sortOrder.value.comparator(viewModel.sortState.favoritesFirst))
                    viewModel.appsFlow.value = AppListState(false, AppItems(sorted))
                }
            }
        }
    }
    1 -> {
        {
            viewModel.sortOrder.collectLatest { order ->
                viewModel.appsFlow.update {
                    // Re-sorts the rows already shown and keeps the loading flag, so changing the
                    // order during a load does not end it early.
                    AppListState(it.loading, AppItems(it.items.sortedWith(order.comparator(viewModel.sortState.favoritesFirst))))
                }
            }
        }
    }
    else -> {
        {
            try {
                val list = viewModel.repository.reloadApps()
                val sorted = list.sortedWith(viewModel.sortOrder.value.comparator(viewModel.sortState.favoritesFirst))
                viewModel.appsFlow.value = AppListState(false, AppItems(sorted))
                // A successful reload clears any error left from an earlier failure.
                viewModel.errorFlow.value = null
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled reload stops instead of being shown as
                // an error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // A failed reload keeps the rows already shown and only ends loading.
                viewModel.appsFlow.update { AppListState(false, it.items) }
                // Falls back to toString() when the exception has no message, so the error text is
                // never null here.
                viewModel.errorFlow.value = e.message ?: e.toString()
            }
        }
    }
}
