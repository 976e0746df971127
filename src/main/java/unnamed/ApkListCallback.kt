/*
 * Progress callback whose invoke does nothing with the path, so passing it turns progress reports
 * into no-ops.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Per-file progress of a backup written in the background: there is no screen to show it on, so
 * each path is only passed through.
 */
class ApkListCallback(
    arity: Int,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend (String) -> Unit {
    override suspend fun invoke(path: String) {
    }
}
