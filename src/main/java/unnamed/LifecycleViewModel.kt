/*
 * Defines a ViewModel with a start callback and two suspend jobs. ViewModelCoroutine is a suspend
 * function over a CoroutineScope that runs onDestroyedJob when kind is 0 and onAnyEventJob for
 * every other kind value. The job runs in whatever coroutine invokes it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A view model driven by its screen's lifecycle (ApkActionCoroutine kind 1): told when the screen
 * starts, and given jobs to run when it is destroyed (kind 0) and on any event (kind 1).
 */
abstract class LifecycleViewModel : ViewModel() {
    abstract fun onStarted()

    abstract suspend fun onDestroyedJob()

    abstract suspend fun onAnyEventJob()
}

/** Runs one of a LifecycleViewModel's jobs in its viewModelScope. */
class ViewModelCoroutine(
    private val viewModel: LifecycleViewModel,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) viewModel.onDestroyedJob() else viewModel.onAnyEventJob()
    }
}
