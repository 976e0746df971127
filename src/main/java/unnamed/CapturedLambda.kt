/*
 * Turns an untyped two-argument function into a coroutine body. It casts the function to a suspend
 * lambda with a CoroutineScope receiver and invokes it with the new scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** BaseRunner.execute's scope body: runs the captured action in the new coroutine scope. */
class CapturedLambda(
    private val runner: BaseRunner,
    private val action: Function2<*, *, *>,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (action as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}
