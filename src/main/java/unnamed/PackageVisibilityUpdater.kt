/*
 * Runs as a coroutine block that adds or removes the route's package in the stored favorites set,
 * writes the set back, then sets isFavorite on the current details in appState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PackageVisibilityUpdater(
    private val viewModel: ApkDetailsViewModel,
    private val isFavorite: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        val favorites = viewModel.settings.favorites.first()
        val route = viewModel.route
        val packageName = route.packageName

        // Copied before editing; adding a name already present or removing an absent one leaves
        // the set unchanged.
        val targetSet = favorites.toMutableSet()
        if (isFavorite) {
            targetSet.add(packageName)
        } else {
            targetSet.remove(packageName)
        }

        viewModel.settings.setPreference(PreferenceKeys.FAVORITES, targetSet)

        val appState = viewModel.appState
        var current = appState.value as AppDetailsUiState

        while (true) {
            val oldInfo = current.details
            // When details are null they stay null, and only isLoading carries over.
            val newInfo = if (oldInfo != null) {
                oldInfo.copy(isFavorite = isFavorite)
            } else {
                null
            }

            val next = AppDetailsUiState(newInfo, current.isLoading)
            if (appState.compareAndSet(current, next)) {
                break
            }
            current = appState.value as AppDetailsUiState
        }
    }
}
