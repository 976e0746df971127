/*
 * Builds a PackageEntry snapshot of one installed package from its PackageInfo and
 * ApplicationInfo, using the PackageManager and the favorites set held in SettingsRepository.
 * loadAppInfo returns null when the package lookup fails or yields no application info. Otherwise
 * it gathers the label, icon, version, SDK levels, flags, timestamps, on-disk size, launch intent,
 * signature and favorite status into one object.
 */
package unnamed

import android.content.pm.PackageManager
import java.io.File
import kotlinx.coroutines.flow.first

class AppInfoLoader(
    val packageManager: PackageManager,
    val settings: SettingsRepository,
) {
    /**
     * Suspends only to read the favorites flow's first value, so it must be called from a
     * coroutine.
     */
    suspend fun loadAppInfo(packageName: String): PackageEntry? {
        val info = try {
            PackageUtils.getPackageInfo(packageManager, packageName)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        } ?: return null
        val application = info.applicationInfo ?: return null

        val appName = application.packageName
        val label = application.loadLabel(packageManager).toString()
        val sourceDir = application.sourceDir
        val splitSourceDirs = application.splitSourceDirs
        // If loadIcon gives null, the platform's default activity icon is used, so iconDrawable is
        // never left empty.
        val icon = application.loadIcon(packageManager) ?: packageManager.defaultActivityIcon

        // A package without a version name reports "Unknown".
        val versionName = info.versionName ?: "Unknown"
        val versionCode = PackageUtils.getVersionCode(info)

        val minSdkVersion = application.minSdkVersion
        val targetSdkVersion = application.targetSdkVersion

        val flags = application.flags
        val category = application.category

        val firstInstallTime = info.firstInstallTime
        val lastUpdateTime = info.lastUpdateTime

        // The size is the base APK plus every split APK. For example, a 10 MB base with two 2 MB
        // splits gives 14 MB; a package with no splits counts only the base.
        val size = (listOf(application.sourceDir) + (application.splitSourceDirs?.toList()
            ?: emptyList())).sumOf { File(it).length() }

        // This is null for packages that have no launchable activity.
        val launchIntent = packageManager.getLaunchIntentForPackage(application.packageName)

        val signature = PackageUtils.getSignature(packageManager, application)

        // Takes the current favorites set once and matches by package name, so later favorite
        // changes are not reflected in this entry.
        val isFavorite = (settings.favorites.first() as Set<*>).contains(application.packageName)

        return PackageEntry(
            packageName = appName,
            label = label,
            sourceDir = sourceDir,
            splitSourceDirs = splitSourceDirs,
            iconDrawable = icon,
            version = versionName,
            versionCode = versionCode,
            minSdk = minSdkVersion,
            targetSdk = targetSdkVersion,
            flags = flags,
            category = category,
            firstInstallTime = firstInstallTime,
            lastUpdateTime = lastUpdateTime,
            size = size,
            launchIntent = launchIntent,
            signature = signature,
            isFavorite = isFavorite
        )
    }
}
