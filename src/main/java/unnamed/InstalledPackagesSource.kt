/*
 * Keeps a state flow of installed apps sorted into kinds by their flags; the list is empty until
 * reload is first called.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** The packages installed on the device, each as an updated system, system or user app. */
class InstalledPackagesSource(private val context: Context) {
    @JvmField val installedApps = MutableStateFlow<List<AppEntry>>(emptyList())

    /** Reads the installed packages again from the package manager. */
    fun reload() {
        // Runs the package-manager query on the calling thread and replaces the whole list in one
        // assignment, so collectors see a single update. Packages without application info are
        // dropped.
        installedApps.value = context.packageManager.getInstalledPackages(0).mapNotNull { info ->
            val appInfo = info.applicationInfo ?: return@mapNotNull null
            // The updated-system flag is tested first because an updated system app also carries
            // FLAG_SYSTEM; this order makes it land in UpdatedSystemApp.
            when {
                appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0 -> UpdatedSystemApp(info.packageName)
                appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 -> SystemApp(info.packageName)
                else -> UserApp(info.packageName)
            }
        }
    }
}
