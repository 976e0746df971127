package unnamed

import android.net.Uri

/**
 * State of the saved-APK list and the settings it is shown with.
 */
data class ApkListUiState(
    @JvmField val content: ApkListContent,
    @JvmField val saveDir: Uri?,
    @JvmField val nameFormat: Set<*>,
    @JvmField val spaceKind: SpacingMode,
    @JvmField val autoBackup: Boolean,
    @JvmField val autoBackupList: Set<*>,
    @JvmField val themeMode: Int,
    @JvmField val materialYou: Boolean,
    @JvmField val swipeStartAction: String,
    @JvmField val swipeEndAction: String,
    @JvmField val swipeEnabled: Boolean,
    @JvmField val swipeThreshold: Float,
    @JvmField val analyticsEnabled: Boolean,
    @JvmField val crashlyticsEnabled: Boolean,
    @JvmField val performanceEnabled: Boolean,
    @JvmField val includeSplits: Boolean,
    @JvmField val checkForUpdates: Boolean,
    @JvmField val packageSourceKind: PackageSourceKind,
)

/** The saved APK files found in the save folder. */
data class ApkListContent(@JvmField val files: List<*>)
