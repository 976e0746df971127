/*
 * Picks how one app's APK files are written into a folder the user chose. A single path is copied
 * by PackageSourceTask, and several paths are bundled by BundleWriteTask. Both run in the caller's
 * coroutine scope and give back their OperationResult unchanged.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.coroutineScope

/**
 * Writes saved APKs into the folder the user picked: one APK is copied as "<name>.apk", an app
 * with splits is bundled as one "<name>.<extension>" archive.
 */
class ApkStorage(@JvmField val context: Context) {
    /**
     * Saves [paths] (base APK first) under [name] (the base APK's file name when null). [progress] is told of each file written.
     */
    suspend fun saveApps(
        paths: List<String>,
        folderUri: Uri,
        name: String?,
        extension: String,
        mimeType: String,
        progress: SenderProgress,
    ): OperationResult = coroutineScope {
        // The default name comes from the first path, so "/data/app/x/base.apk" gives "base".
        // paths must hold at least one entry, because paths[0] is read before the size is checked.
        val name = name ?: File(paths[0]).nameWithoutExtension
        if (paths.size == 1) {
            val result = PackageSourceTask(context, paths[0], folderUri, name, null).invoke(this)
            // Progress is reported once here, and only when the copy succeeded. The bundle branch
            // hands progress to BundleWriteTask instead.
            if (result is OperationSuccess) progress(paths[0])
            result
        } else {
            BundleWriteTask(context, folderUri, name, extension, mimeType, paths.toTypedArray(), { progress(it) }, null).invoke(this)
        }
    }
}
