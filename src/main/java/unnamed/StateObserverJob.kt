/*
 * A hand-built suspend lambda with two modes over owner.dataStore.data. Mode 0 collects every
 * emission into owner.cachedSettings. Mode 1 returns the flow's first emission through
 * FlowHelpers.first. As with similar jobs, invoke creates a fresh copy through create and starts
 * it. The started flag separates the first entry from a resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class StateObserverJob(
    val owner: SettingsCache,
    completion: Continuation<Unit>?,
    val mode: Byte
) : SuspendLambdaBase(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var started = false

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return StateObserverJob(owner, completion as Continuation<Unit>, mode)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as StateObserverJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode.toInt()) {
            0 -> {
                // When collection resumes, getOrThrow rethrows any failure; otherwise the job ends
                // with Unit.
                if (started) {
                    result.getOrThrow()
                    return Unit
                }
                started = true
                val source = owner.dataStore.data
                val cache = owner.cachedSettings
                // Each emitted value overwrites the cache, so it holds the latest value until the
                // flow completes or the collection is cancelled.
                val collector = FlowCollector<Any?> { cache.set(it) }
                val collect: suspend () -> Any? = { source.collect(collector) }

                // This runs collect on the current thread with this job as its continuation,
                // returning either its result or the suspension marker.
                if (collect.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            else -> {
                if (started) {
                    // On resume, the first value delivered through result becomes the job's
                    // result.
                    return result.getOrThrow()
                }
                started = true
                val source = owner.dataStore.data
                // FlowHelpers.first gets this job as its continuation and returns either the value
                // or the suspension marker directly.
                return FlowHelpers.first(source, this)
            }
        }
    }
}
