/*
 * A two-argument suspend lambda that launches one of two actions against a source, chosen by mode.
 * Mode 0 wraps the target in FirstAction and hands it to ActionHelpers.runWith; any other value
 * wraps it in SecondAction and calls runAction on the source as an ActionSourceNode. Each invoke
 * builds a fresh copy through create, stores the scope there and starts it. The started flag makes
 * the body single-shot: the first pass clears the scope and launches, and a resume only rethrows a
 * failed result and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ActionCoroutine(
    val source: ActionSource,
    val action: ActionTarget,
    continuation: Continuation<Any?>?,
    val mode: Byte,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var started = false
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = Unit
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<Any?>
        when (mode.toInt()) {
            0 -> return (create(continuation, scope) as ActionCoroutine).invokeSuspend(Result.success(unit))
            else -> return (create(continuation, scope) as ActionCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // create keeps mode 0 and turns every other mode into 1, so the copy takes the same branch
        // in invokeSuspend as this one.
        when (mode.toInt()) {
            0 -> {
                val coroutine = ActionCoroutine(source, action, continuation, 0.toByte())
                coroutine.scope = value
                return coroutine
            }
            else -> {
                val coroutine = ActionCoroutine(source, action, continuation, 1.toByte())
                coroutine.scope = value
                return coroutine
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val mode = this.mode
        var outcome: Any? = Unit
        val target = action
        val source = this.source
        val suspended = COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val scope = this.scope as CoroutineScope?
                val started = this.started
                if (started) {
                    if (started) {
                        ResultValues.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultValues.throwOnFailure(result)
                    val first = FirstAction(scope, target, null)
                    // The scope is dropped once FirstAction has captured it, and started is set
                    // before the call that may suspend, so a resume goes down the other branch.
                    this.scope = null
                    this.started = true
                    // Returning the suspension marker passes it up to the caller; any other answer
                    // ends the coroutine with Unit.
                    if (ActionHelpers.runWith(source, first, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val scope = this.scope as CoroutineScope?
                val started = this.started
                if (started) {
                    if (started) {
                        ResultValues.throwOnFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultValues.throwOnFailure(result)
                    val second = SecondAction(scope, target, null)
                    this.scope = null
                    this.started = true
                    if ((source as ActionSourceNode).runAction(second, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
