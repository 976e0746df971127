package unnamed

import android.net.Uri

/** One APK or split-APK bundle file in the save folder. */
data class ApkFileInfo(
    @JvmField val uri: Uri,
    @JvmField val displayName: String,
    @JvmField val mimeType: String?,
    @JvmField val lastModified: Long,
    @JvmField val size: Long,
)
