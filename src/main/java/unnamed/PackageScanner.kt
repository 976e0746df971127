package unnamed

import android.content.pm.PackageManager

class PackageScanner(private val env: AppScanEnvironment) {

    /**
     * Keeps entries that pass IconResolver.filter and whose package still resolves, in filter
     * order.
     */
    suspend fun scan(apps: List<AppEntry>, a: Boolean, b: Boolean, c: Boolean): List<AppEntry> {
        val validApps = ArrayList<AppEntry>()
        val iconApps = IconResolver.filter(apps, a, b, c)

        for (app in iconApps) {
            val packageName = app.packageName
            val host = env.contextHolder
            val context = host.context
            val pm = context.packageManager
            var isInstalled = false
            // NameNotFoundException only drops that entry; any other exception propagates.
            try {
                PackageLookup.getPackageInfo(pm, packageName)
                isInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed
            }
            if (isInstalled) {
                validApps.add(app)
            }
        }
        return hj0.r0(AppListHelpers.loadAppInfos(AppInfoRequest(env.appInfoSource), validApps))
    }
}
