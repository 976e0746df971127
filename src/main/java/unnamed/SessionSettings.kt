package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the sync of the save folder into saved_apks works with: the folder listing, the DAO, the
 * saved-APK sort order, and the flag flipped after each sync so the list reloads.
 */
class SessionSettings(
    @JvmField val context: Context,
    @JvmField val dao: SavedApkDao,
    @JvmField val repository: SavedApkListing,
    @JvmField val preferences: SettingsRepository,
    @JvmField val refreshFlag: MutableStateFlow<Boolean>,
)
