package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class SuspendTask2(
    private val connector: Connector,
    completion: Continuation<Unit>?,
) : SuspendLambda(3, completion) {
    private var started = false

    suspend fun invokeSuspend() {
        // The flag makes connect run only on the first resume of this task.
        if (!started) {
            started = true
            connector.connect()
        }
    }
}

class ScopeReadTask(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion) {

    suspend fun invokeSuspend(scope: ReadScope): Any? {
        // Throws IllegalStateException once the scope is closed, before switching context.
        check(!scope.closed.get()) { "This scope has already been closed." }
        return withContext(scope.context, ReadBlock(scope, null))
    }
}
