/*
 * Turns package broadcasts into backup or delete work on a process-wide IO scope, and keeps each
 * broadcast open with goAsync until that work ends. For an install or update, it reads the
 * auto-backup list, save folder and naming settings and hands them to ApkScanTask, which takes
 * over the pending result. For the delete action, it runs ApkActionCoroutine inline and finishes
 * the result itself.
 */
package branerex.apkextractor.autoBackup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ApkActionCoroutine
import unnamed.ApkScanTask
import unnamed.AppDataStore
import unnamed.SettingsRepository

/**
 * Auto backup's receiver. A package installed or updated (registered by [AutoBackupService]) is
 * backed up to the save folder when it is on the auto-backup list (ApkScanTask, which posts the
 * result notification). "branerex.apkextractor.DELETE_APK" (the notification's Delete action)
 * deletes the backup at the intent's data Uri and cancels the notification whose id is in the
 * "ID" extra.
 */
class PackageBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED -> {
                // An update sends ADDED (replacing) and then REPLACED; only REPLACED is handled then.
                if (intent.action == Intent.ACTION_PACKAGE_ADDED &&
                    intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                ) return
                // The package name is the scheme-specific part of package:<name>. With no data the
                // broadcast is dropped before goAsync, so there is nothing to finish.
                val packageName = intent.data?.schemeSpecificPart ?: return
                // goAsync keeps the broadcast open after onReceive returns. Every path after this
                // must call finish exactly once, and the started flag with the finally block makes
                // sure of that.
                val pendingResult = goAsync()
                scope.launch {
                    // started becomes true only after ApkScanTask.start returns. If reading
                    // settings or building the task throws, the finally block still finishes the
                    // result.
                    var started = false
                    try {
                        val settings = SettingsRepository(AppDataStore.get(context))
                        // first() takes the current value of each setting once, without keeping a
                        // collection open.
                        val wanted = settings.autoBackupList.first()
                        val saveDir = settings.saveDir.first()
                        // A backup needs both a listed package and a save folder. For example, a
                        // listed package with no folder set goes straight to the finally block and
                        // finishes at once.
                        if (packageName in wanted && saveDir != null) {
                            val task = ApkScanTask(
                                pendingResult,
                                context.applicationContext,
                                settings.nameFormat.first(),
                                settings.spaceKind.first().separator,
                                saveDir,
                                settings.includeSplits.first(),
                                settings.packageSourceKind.first(),
                                packageName
                            )
                            // The task finishes pendingResult after its notification.
                            ApkScanTask.start(task)
                            started = true
                        }
                    } finally {
                        if (!started) pendingResult.finish()
                    }
                }
            }

            ACTION_DELETE_APK -> {
                val uri = intent.data ?: return
                val pendingResult = goAsync()
                scope.launch {
                    try {
                        // The cast lets the action run inline in this coroutine, so finish comes
                        // only after it returns or throws.
                        @Suppress("UNCHECKED_CAST")
                        val delete = ApkActionCoroutine(context.applicationContext, uri, intent, null, 6.toByte())
                            as suspend CoroutineScope.() -> Unit
                        delete(this)
                    } finally {
                        pendingResult.finish()
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_DELETE_APK = "branerex.apkextractor.DELETE_APK"

        /**
         * SupervisorJob keeps one failed job from cancelling the scope, which would also cancel
         * the work of later broadcasts. The scope belongs to the companion, so it outlives each
         * receiver instance.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
