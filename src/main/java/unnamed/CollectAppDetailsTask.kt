/*
 * Collects the stored favourites for as long as the scope runs. On every emission it checks
 * whether the route's package is among them and updates the shown details when the answer changes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Keeps the shown app's favourite flag in step with the stored favourites.
 */
class CollectAppDetailsTask(
    private val viewModel: ApkDetailsViewModel,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packageName = viewModel.route.packageName
        viewModel.settings.favorites.collect { favorites ->
            val isFavorite = favorites.contains(packageName)
            viewModel.appState.update { state ->
                val details = state.details
                // The state is replaced only when details are loaded and the flag differs.
                // Otherwise the same state is returned, the MutableStateFlow keeps its value and
                // collectors see no update.
                if (details != null && details.isFavorite != isFavorite) {
                    AppDetailsUiState(details.copy(isFavorite = isFavorite), state.isLoading)
                } else {
                    state
                }
            }
        }
    }
}
