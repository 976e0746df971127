package unnamed

import android.content.Context
import branerex.apkextractor.data.room.ApkDatabase

/** What saving or sharing the selected apps needs: a context and the stored settings. */
class PackageHolder(@JvmField val context: Context, @JvmField val settings: SettingsRepository) {
    /** Where saved APKs are written. */
    @JvmField val storage = ApkStorage(context)

    /** The saved-APK history. */
    val history: ApkDatabase get() = ApkDatabaseHolder.get(context)
}
