/*
 * Runs an action's target as a coroutine started directly on the caller's continuation.
 * FirstAction and SecondAction wrap the target and its scope in a suspend lambda and start it
 * uninterceptedly, so the result comes back either at once or as COROUTINE_SUSPENDED, with the
 * continuation resumed later. ActionHelpers and ActionSourceNode are the entry points that call
 * them.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Small forms of the library internals that ActionCoroutine hands its work to.

/** Something an action runs against. */
interface ActionSource

/** The work an action does in its scope. */
fun interface ActionTarget {
    suspend fun invoke(scope: CoroutineScope?)
}

/** A source that runs the action itself. */
open class ActionSourceNode : ActionSource {
    fun runAction(action: SecondAction, continuation: Continuation<Any?>): Any? = action.run(continuation)
}

object ActionHelpers {
    /** Runs action for source; returns COROUTINE_SUSPENDED when it suspends. */
    @JvmStatic
    fun runWith(source: ActionSource, action: FirstAction, continuation: Continuation<Any?>): Any? =
        action.run(continuation)
}

class FirstAction(
    private val scope: CoroutineScope?,
    private val target: ActionTarget,
    continuation: Continuation<Any?>?,
) {
    /**
     * Started without interception, so the target's first step runs on the caller's thread before
     * any dispatcher is involved. The continuation passed to run receives the result.
     */
    fun run(continuation: Continuation<Any?>): Any? =
        (suspend { target.invoke(scope) }).startCoroutineUninterceptedOrReturn(continuation)
}

class SecondAction(
    private val scope: CoroutineScope?,
    private val target: ActionTarget,
    continuation: Continuation<Any?>?,
) {
    fun run(continuation: Continuation<Any?>): Any? =
        (suspend { target.invoke(scope) }).startCoroutineUninterceptedOrReturn(continuation)
}
