package unnamed

import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap

/** One row of the saved-APK list: the file and the app it holds. */
data class ConfigItem(
    @JvmField val uri: Uri,
    @JvmField val fileName: String,
    @JvmField val appName: String?,
    @JvmField val appPackageName: String?,
    @JvmField val appIcon: ImageBitmap?,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long?,
    @JvmField val size: Long,
)
