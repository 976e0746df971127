package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the details of the route's app off the main thread and publishes them; a package that is
 * not found ends loading with null details.
 */
class LoadAppDetailsTask(
    private val viewModel: ApkDetailsViewModel,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = withContext(Dispatchers.IO, PackageNameLoader(viewModel)) as PackageEntry?
        viewModel.appState.update { ValueWrapper(details, false) }
    }
}
