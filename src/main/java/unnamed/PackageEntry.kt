package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable

/**
 * One installed app as the details screen shows it.
 */
data class PackageEntry(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val sourceDir: String,
    @JvmField val splitSourceDirs: Array<String>?,
    @JvmField val iconDrawable: Drawable,
    @JvmField val version: String,
    @JvmField val versionCode: Long,
    @JvmField val minSdk: Int,
    @JvmField val targetSdk: Int,
    @JvmField val flags: Int,
    @JvmField val category: Int,
    @JvmField val firstInstallTime: Long,
    @JvmField val lastUpdateTime: Long,
    @JvmField val size: Long,
    @JvmField val launchIntent: Intent?,
    @JvmField val signature: String?,
    @JvmField val isFavorite: Boolean,
)
