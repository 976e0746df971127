/*
 * Copies one app's APK into the cache directory and returns a shareable content Uri for the copy.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The share path for an app shared as its base APK alone: copies the APK into the cache as
 * `<fileNamePrefix>.apk` and returns its FileProvider Uri.
 */
class CopyApkBlock(
    private val context: Context,
    private val fileNamePrefix: String,
    private val app: PackageEntry,
) : suspend (CoroutineScope) -> Uri {
    override suspend fun invoke(scope: CoroutineScope): Uri {
        // mkdirs creates the cache directory if it is missing, so the copy has a parent to go
        // into.
        context.cacheDir.mkdirs()
        val target = File(context.cacheDir, "$fileNamePrefix.apk")
        // overwrite = true replaces a file left by an earlier share with the same prefix. If the
        // source file is missing, copyTo throws.
        File(app.sourceDir).copyTo(target, overwrite = true)
        // getUriForFile needs this authority and the cache path to match a provider declared for
        // the app; otherwise it throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.example.apkextractor.provider", target)
    }
}
