package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateObserverJob(
    val owner: SettingsCache,
    completion: Continuation<Unit>?,
    val mode: Byte
) : SuspendLambda(2, completion), SuspendFunction {

    var started = false

    /**
     * Each invocation gets a fresh instance, so the started flag belongs to a single run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = StateObserverJob(owner, completion as Continuation<Unit>, mode)
        return job
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as StateObserverJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                // A resume after suspension re-enters here with started set, and ends the run
                // instead of subscribing a second collector.
                if (started) {
                    return Unit
                }
                started = true
                val source = owner.clock.updates()
                val c = owner.cachedSettings
                val collector = FxCallback(c)

                if (source.collect(collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            else -> {
                // When resumed, the value delivered to the continuation is the result of this job.
                if (started) {
                    return result
                }
                started = true
                val source = owner.clock.updates()
                return source.awaitResult(this)
            }
        }
    }
}
