/*
 * Two suspend lambdas around a data store's reads. ReadAndInitTask ignores both of its arguments
 * and delegates to readAndInit. ScopeReadTask runs a scope's read on that scope's context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/** Reads the store's file and runs its initializers once. */
class ReadAndInitTask(
    private val connector: DataStoreCore,
    completion: Continuation<Unit>?,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(p1: Any?, p2: Any?) {
        connector.readAndInit()
    }
}

/** Runs a read scope's read on the scope's context, unless the scope is closed. */
class ScopeReadTask(
    arity: Int,
    completion: Continuation<Any?>?,
) : suspend (ClosableReadScope) -> Any? {

    override suspend fun invoke(scope: ClosableReadScope): Any? {
        // Throws IllegalStateException once the scope is closed, before switching context.
        check(!scope.closed.get()) { "This scope has already been closed." }
        // withContext suspends the caller until read finishes and returns its result. Closing the
        // scope after the check does not stop a read that has already started.
        return withContext(scope.context) { scope.read() }
    }
}
