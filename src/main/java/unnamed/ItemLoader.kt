/*
 * Reads a saved APK's app details by copying the content behind its Uri into a temporary cache
 * file, because getPackageArchiveInfo takes a file path. It then parses that copy with the package
 * manager. The result is a copy of the ListItem with name, package, icon, versions and SDK levels
 * filled and loaded set. The temporary file is deleted in every case.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import java.io.File

/** Reads a saved APK's own details (name, package, icon, versions) from the file. */
object ItemLoader {
    /**
     * The item with the details of the APK at its fileUri filled in and loaded set; an archive of
     * split APKs or a file the package manager can't parse keeps no app details but is marked
     * loaded, so it is not read again.
     */
    @JvmStatic
    fun reload(context: Context, item: ListItem): ListItem {
        val copy = File.createTempFile("reload", ".apk", context.cacheDir)
        try {
            // If openInputStream returns null, the copy stays empty, so parsing fails and the item
            // comes back only marked loaded.
            context.contentResolver.openInputStream(item.fileUri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            }
            val pm = context.packageManager
            val info: PackageInfo = pm.getPackageArchiveInfo(copy.path, 0)
                ?: return item.copy(loaded = true)
            val app = info.applicationInfo ?: return item.copy(appPackageName = info.packageName, loaded = true)
            // Pointing both source dirs at the copy lets loadLabel and loadIcon read resources
            // from the archive.
            app.sourceDir = copy.path
            app.publicSourceDir = copy.path
            val versionCode = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
            return item.copy(
                appName = app.loadLabel(pm).toString(),
                appPackageName = info.packageName,
                appIcon = app.loadIcon(pm).toBitmap().asImageBitmap(),
                appVersionName = info.versionName,
                appVersionCode = versionCode,
                appMinSdkVersion = if (Build.VERSION.SDK_INT >= 24) app.minSdkVersion else null,
                appTargetSdkVersion = app.targetSdkVersion,
                loaded = true,
            )
        } finally {
            copy.delete()
        }
    }
}
