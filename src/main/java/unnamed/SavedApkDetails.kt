package unnamed

import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

/**
 * One saved APK as the app shows it: the file ([uri], name, type, time, size) and the app it was
 * saved from. [isProcessed] is set once the app details have been read from the file.
 */
data class SavedApkDetails(
    @JvmField val uri: Uri,
    @JvmField val fileName: String,
    @JvmField val fileType: String,
    @JvmField val lastModified: Long,
    @JvmField val size: Long,
    @JvmField val appName: String?,
    @JvmField val appPackageName: String?,
    @JvmField val appIcon: ImageBitmap?,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long?,
    @JvmField val minSdk: Int?,
    @JvmField val targetSdk: Int?,
    @JvmField val isProcessed: Boolean,
)
