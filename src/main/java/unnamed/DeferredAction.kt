/*
 * Cleanup for an install flow: invoking it removes callback from the system package installer's
 * session callbacks.
 */
package unnamed

/** Run when an install flow closes: the session callback is unregistered. */
class DeferredAction(
    private val installer: InstallerContext,
    private val callback: SessionCallback,
) : () -> Unit {
    override fun invoke() {
        installer.context.packageManager.packageInstaller.unregisterSessionCallback(callback)
    }
}
