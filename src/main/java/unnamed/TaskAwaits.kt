/*
 * Suspends the caller until a Play services Task settles, then returns its result or throws its
 * failure. A task that has already completed is read at once without suspending. Otherwise a
 * completion listener resumes the coroutine.
 */
package unnamed

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until a Play services Task completes (as kotlinx-coroutines-play-services' Task.await). */
object TaskAwaits {
    suspend fun await(task: Task<*>): Any? {
        if (task.isComplete) {
            val e = task.exception
            if (e != null) throw e
            if (task.isCanceled) throw java.util.concurrent.CancellationException("Task $task was cancelled normally.")
            return task.result
        }
        return suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener {
                val e = it.exception
                when {
                    e != null -> cont.resumeWithException(e)
                    // cancel() makes the awaiting coroutine throw CancellationException, the same
                    // outcome as the already-completed branch above.
                    it.isCanceled -> cont.cancel()
                    else -> cont.resume(it.result)
                }
            }
        }
    }
}
