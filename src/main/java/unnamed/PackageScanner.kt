/*
 * Narrows app entries by type flags, keeps those whose package lookup succeeds, then loads info
 * for the survivors and drops null results.
 */
package unnamed

import android.content.pm.PackageManager

class PackageScanner(private val env: AppScanEnvironment) {

    /**
     * Keeps entries that pass IconResolver.filterByType and whose package still resolves, in filter
     * order.
     */
    suspend fun scan(apps: List<AppEntry>, updatedSystemApps: Boolean, systemApps: Boolean, userApps: Boolean): List<ListEntry> {
        val validApps = ArrayList<AppEntry>()
        val filteredApps = IconResolver.filterByType(apps, updatedSystemApps, systemApps, userApps)

        for (app in filteredApps) {
            val packageName = app.packageName
            val host = env.contextHolder
            val context = host.context
            val pm = context.packageManager
            var isInstalled = false
            try {
                // Only the absence of an exception matters here; any exception other than
                // NameNotFoundException propagates out of scan.
                PackageUtils.getPackageInfo(pm, packageName)
                isInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed
            }
            if (isInstalled) {
                validApps.add(app)
            }
        }
        // Null results from loadAppInfos are removed, so the returned list can be shorter than
        // validApps.
        return AppListHelpers.loadAppInfos(PackageManagerHolder(env.packageManager), validApps).filterNotNull()
    }
}
