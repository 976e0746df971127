/*
 * A suspend lambda that runs one gesture task under the owner's mutex at default priority and
 * keeps the owner's flags and tracker in step with it. On the first pass it takes the Job of its
 * scope, marks the owner running and launches a GestureTask. When that finishes, at once or after
 * a resume, the tracker is completed and then finished, and running and pending are reset.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlin.coroutines.Continuation

class JobRunner(
    private val owner: GestureNode,
    private val handler: GestureHandler,
    private val dispatcher: EventDispatcher,
    private val timeoutMillis: Long,
    continuation: Continuation<Any?>?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var cancelled: Boolean = false
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>, scope) as JobRunner).invokeSuspend(Result.success(Unit))
    }

    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val runner = JobRunner(owner, handler, dispatcher, timeoutMillis, continuation)
        runner.scope = value
        return runner
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val owner = this.owner
        val tracker = owner.tracker
        val cancelled = this.cancelled

        val job = if (cancelled) {
            if (!cancelled) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            null
        } else {
            // The job is read only on the first pass, where it is handed to the task.
            ResultValues.throwOnFailure(result)
            (scope as CoroutineScope).coroutineContext.job
        }

        try {
            if (cancelled) {
                ResultValues.throwOnFailure(result)
            } else {
                owner.running = true
                val mutex = owner.mutex
                val priority = MutatePriority.Default
                val task = GestureTask(handler, owner, dispatcher, timeoutMillis, job, null)
                // Set before the mutex call, so a resume skips the launch and only rechecks the
                // result.
                this.cancelled = true
                val outcome = mutex.mutateWith(priority, task, this)
                val suspended = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            tracker.complete()
        } catch (e: CancellationException) {
            owner.running = false
            tracker.finish(e)
            owner.pending = false
            throw e
        } catch (e: Throwable) {
            owner.running = false
            tracker.finish(null)
            owner.pending = false
            throw e
        }
        owner.running = false
        tracker.finish(null)
        owner.pending = false
        return Unit
    }
}
