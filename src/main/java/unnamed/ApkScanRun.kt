/*
 * Coroutine body for one auto backup. It starts the copy on dispatcher with async and then
 * suspends in BackupNotificationContinuation (kind 0), which receives the Deferred result.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs an auto backup: the copy runs on dispatcher, and the notification body awaits its Uri (null
 * when the backup failed), posts the notification and finishes the broadcast.
 */
class ApkScanRun(
    private val dispatcher: CoroutineDispatcher,
    private val task: ApkScanTask,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // async starts the copy at once, alongside the notification body. The cast throws if the
        // result is neither a Uri nor null.
        val backup = scope.async(dispatcher) { task.loadResult() as Uri? }
        // This body stays suspended until the continuation resumes cont.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            BackupNotificationContinuation(task, backup, cont, 0.toByte()).invoke(scope, cont)
        }
    }
}
