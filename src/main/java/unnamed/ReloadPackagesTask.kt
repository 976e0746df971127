/*
 * Invoking this suspend function object calls reload on source once and then returns.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the installed packages into [source] (run on the IO dispatcher). */
class ReloadPackagesTask(
    private val source: InstalledPackagesSource,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.reload()
    }
}
