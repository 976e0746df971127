/*
 * A suspend function object that hands the view model to a ResultLoader and runs it in the scope
 * it is given.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the details of the route's app off the main thread and publishes them (ResultLoader); a
 * package that is not found ends loading with null details.
 */
class LoadAppDetailsTask(
    private val viewModel: ApkDetailsViewModel,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every call builds a new ResultLoader, so separate runs share nothing but the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = ResultLoader(viewModel).run(scope)
}
