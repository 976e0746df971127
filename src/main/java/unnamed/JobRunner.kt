package unnamed

import java.util.concurrent.CancellationException

class JobRunner(
    private val owner: GestureNode,
    private val handler: GestureHandler,
    private val dispatcher: EventDispatcher,
    private val timeoutMillis: Long,
    continuation: CoroutineContinuation?,
) : SuspendLambdaBase(2, continuation), SuspendFunction2 {
    /**
     * Set true before the mutex task starts. On resume, no job is looked up and the task does not
     * start again.
     */
    var cancelled: Boolean = false
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeRef?
        return (create(p2 as CoroutineContinuation, scope) as JobRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(continuation: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val dispatcher = this.dispatcher
        val timeoutMillis = this.timeoutMillis
        val runner = JobRunner(owner, handler, dispatcher, timeoutMillis, continuation)
        runner.scope = value
        return runner
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val tracker = owner.tracker
        val cancelled = this.cancelled

        val job = if (cancelled) {
            if (!cancelled) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            null
        } else {
            ResultChecks.throwOnFailure(result)
            // The job of the calling scope goes to GestureTask.
            JobHelpers.jobOf((scope as CoroutineScopeRef).context())
        }

        try {
            if (cancelled) {
                ResultChecks.throwOnFailure(result)
            } else {
                // Running stays true while the task runs. Every exit path resets running and
                // pending and calls tracker.finish.
                owner.running = true
                val mutex = owner.mutex
                val priority = TaskPriority.Default
                val task = GestureTask(handler, owner, dispatcher, timeoutMillis, job, null)
                this.cancelled = true
                val outcome = mutex.mutate(priority, task, this)
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            // Complete is called only when the task finishes without throwing.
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
        return UnitValue.INSTANCE
    }
}
