/*
 * The closed flag is an AtomicBoolean, so it can be checked and set across threads. The read is
 * suspending and runs on its own context.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/** A read scope of a data store's file (DataStore internal): closed once its read ends, read on its own context. */
interface ClosableReadScope {
    val closed: AtomicBoolean
    val context: CoroutineContext

    suspend fun read(): Any?
}
