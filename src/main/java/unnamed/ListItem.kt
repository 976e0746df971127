package unnamed

import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

/**
 * One row of the saved_apks table: a saved APK file and the app it was saved from.
 */
data class ListItem(
    @JvmField val fileUri: Uri,
    @JvmField val fileName: String,
    @JvmField val fileType: String,
    @JvmField val fileLastModified: Long,
    @JvmField val fileSize: Long,
    @JvmField val appName: String?,
    @JvmField val appPackageName: String?,
    @JvmField val appIcon: ImageBitmap?,
    @JvmField val appVersionName: String?,
    @JvmField val appVersionCode: Long?,
    @JvmField val appMinSdkVersion: Int?,
    @JvmField val appTargetSdkVersion: Int?,
    @JvmField val loaded: Boolean,
)
