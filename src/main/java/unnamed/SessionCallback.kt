/*
 * Forwards the package installer's callbacks for one session into a producer channel: a progress
 * value on each report, then a completed or failed value, after which the channel closes.
 * Callbacks for other session ids are ignored.
 */
package unnamed

import android.content.pm.PackageInstaller
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards the progress and the end of session [sessionId] to the install flow; the flow ends
 * when the session finishes.
 */
class SessionCallback(
    private val sessionId: Int,
    private val installer: InstallerContext,
    private val producer: ProducerScope<Any?>,
) : PackageInstaller.SessionCallback() {
    /**
     * Looked up once, on the first progress report, and reused afterwards; if the session finishes
     * before any progress, the final value carries null.
     */
    private var packageName: String? = null

    override fun onCreated(sessionId: Int) {
    }

    override fun onBadgingChanged(sessionId: Int) {
    }

    override fun onActiveChanged(sessionId: Int, active: Boolean) {
    }

    override fun onProgressChanged(sessionId: Int, progress: Float) {
        if (sessionId != this.sessionId) return
        if (packageName == null) {
            packageName = installer.context.packageManager.packageInstaller.getSessionInfo(sessionId)?.appPackageName
        }
        producer.trySend(InstallProgress(packageName, progress))
    }

    override fun onFinished(sessionId: Int, success: Boolean) {
        if (sessionId != this.sessionId) return
        if (success) {
            producer.trySend(InstallCompleted(packageName, null))
        } else {
            producer.trySend(InstallFailed(packageName, null, CommitError(IllegalStateException("Installation failed"))))
        }
        // Closing the channel ends the install flow, so no value follows the finish.
        producer.channel.close()
    }
}
