/*
 * The suspend body registers the session callback with the app's PackageInstaller and returns
 * without suspending. It does not use the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Registers [callback] with the package installer; run on the main thread, whose looper delivers the callbacks. */
class CallbackRegistration(
    private val installer: InstallerContext,
    private val callback: SessionCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        installer.context.packageManager.packageInstaller.registerSessionCallback(callback)
    }
}
