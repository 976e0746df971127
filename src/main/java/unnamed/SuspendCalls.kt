package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Calls a suspend [block] from a hand-written coroutine body with [continuation] as the caller's
 * continuation, the way compiled code passes it: returns the result, or COROUTINE_SUSPENDED (the
 * continuation is then resumed with the result).
 */
@Suppress("UNCHECKED_CAST")
fun callSuspend(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
