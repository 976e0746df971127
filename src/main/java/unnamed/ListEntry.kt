package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable

/**
 * One installed app in the app list.
 */
data class ListEntry(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val icon: Drawable,
    @JvmField val flags: Int,
    @JvmField val category: Int,
    @JvmField val firstInstallTime: Long,
    @JvmField val lastUpdateTime: Long,
    @JvmField val size: Long,
    @JvmField val launchIntent: Intent?,
    @JvmField val installerPackageName: String?,
    @JvmField val isSelected: Boolean,
    @JvmField val isFavorite: Boolean,
)
