package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class SuspendTask2(
    private val connector: DataStoreCore,
    completion: Continuation<Unit>?,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(p1: Any?, p2: Any?) {
        connector.readAndInit()
    }
}

class ScopeReadTask(
    arity: Int,
    completion: Continuation<Any?>?,
) : suspend (ClosableReadScope) -> Any? {

    override suspend fun invoke(scope: ClosableReadScope): Any? {
        // Throws IllegalStateException once the scope is closed, before switching context.
        check(!scope.closed.get()) { "This scope has already been closed." }
        return withContext(scope.context) { scope.read() }
    }
}
