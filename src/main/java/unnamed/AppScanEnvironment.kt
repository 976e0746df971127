/*
 * Supplies PackageScanner with the package manager, taken from the context of the held
 * ContextHolder.
 */
package unnamed

import android.content.pm.PackageManager

/** What PackageScanner needs: the app context (to check that a package is still installed) and the package manager to load app details from. */
class AppScanEnvironment(@JvmField val contextHolder: ContextHolder) {
    /**
     * Fetched from the context on every access rather than stored.
     */
    val packageManager: PackageManager
        get() = contextHolder.context.packageManager
}
