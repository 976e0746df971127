/*
 * Invoking it collects the repository's items flow and writes each emitted list into the view
 * model's files state. It stays suspended for as long as the flow keeps emitting.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the view model's list of saved files in step with the save folder.
 */
class RepositoryTask(
    private val repository: ApkListRepository,
    private val viewModel: ApkListViewModel,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.items.collect { viewModel.files.value = it }
    }
}
