/*
 * Backs one saved APK's screen. loadSnapshot reads the Room row for config.fileUri a single time.
 * processSnapshot fills in the app details that row lacks: it copies the APK, or the base APK
 * inside a bundle, into the cache directory, parses it with PackageManager and writes a ListItem
 * back with the loaded flag set to true. The cache copy is deleted in every outcome. The screen
 * observes state, which starts with no snapshot and loading set.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.room.coroutines.createFlow
import branerex.apkextractor.data.room.ApkDatabase
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * State holder of one saved APK's screen: the database it is read from, the file it shows and
 * the state the screen observes.
 */
class ApkStore(
    @JvmField val repository: SavedApkRepository,
    @JvmField val config: SavedApkConfig,
    @JvmField val context: Context,
) {
    /**
     * Starts as "loading, nothing read yet"; nothing in this class changes it.
     */
    @JvmField
    val state = MutableStateFlow(StateValue(null, true))

    /** The saved APK's row, or null when it is not recorded. */
    suspend fun loadSnapshot(): SavedApkDetails? {
        val dao = repository.database.apkDao()
        // Room's flow re-runs the query whenever the saved_apks table changes; TaggedFunction
        // carries the DAO and the file URI the query uses.
        val rows = createFlow(dao.database, false, arrayOf("saved_apks"), TaggedFunction(dao, config.fileUri))
        // first() takes only the first emission and then cancels, so the result is the row as it
        // stood at that moment, not a live view.
        return MappedFlow(rows, 6).first() as SavedApkDetails?
    }

    /**
     * Reads the app details out of the saved file (the base APK of a bundle) and records them, so
     * the row is marked loaded.
     */
    suspend fun processSnapshot(snapshot: SavedApkDetails) {
        // A fixed file name in cacheDir, so each call overwrites the previous copy before parsing
        // it.
        val apk = File(context.cacheDir, "saved_apk_details.apk")
        try {
            // With no stream for the URI the method returns early; the finally block still runs.
            val input = context.contentResolver.openInputStream(snapshot.uri) ?: return
            input.use {
                if (snapshot.fileName.endsWith(".apk")) {
                    apk.outputStream().use { out -> it.copyTo(out) }
                } else {
                    // A bundle (.apks / .xapk) holds the base APK as one of its entries.
                    val zip = ZipInputStream(it)
                    var entry = zip.nextEntry
                    // Entries are scanned in order until one whose name ends with "base.apk"; for
                    // example, "splits/base.apk" matches too.
                    while (entry != null && !entry.name.endsWith("base.apk")) {
                        entry = zip.nextEntry
                    }
                    // A bundle without such an entry leaves the row untouched, so it stays not
                    // loaded.
                    if (entry == null) return
                    apk.outputStream().use { out -> zip.copyTo(out) }
                }
            }
            val packageManager = context.packageManager
            // Flags 0 asks for the basic package fields only; a file PackageManager cannot parse
            // gives null, and the row is still written, with null details.
            val info = packageManager.getPackageArchiveInfo(apk.path, 0)
            val application = info?.applicationInfo
            if (application != null) {
                // Pointing both source paths at the cached file lets loadIcon and loadLabel read
                // the archive's resources.
                application.sourceDir = apk.path
                application.publicSourceDir = apk.path
            }
            val icon = application?.loadIcon(packageManager)?.toBitmap()?.asImageBitmap()
            // Rewrites the whole row, keeping the URI, name, type, date and size from the
            // snapshot, and sets the last field to true so the row counts as loaded.
            repository.database.apkDao().update(
                ListItem(
                    snapshot.uri, snapshot.fileName, snapshot.fileType, snapshot.lastModified, snapshot.size,
                    application?.loadLabel(packageManager)?.toString(), info?.packageName, icon, info?.versionName,
                    info?.let { PackageInfoCompat.getLongVersionCode(it) }, application?.minSdkVersion,
                    application?.targetSdkVersion, true,
                )
            )
        } finally {
            // Runs after the update as well, so the icon must already be a bitmap by then; it is
            // converted before this point.
            apk.delete()
        }
    }
}

/** What one saved APK's screen shows: the saved APK (null until read) and whether it is loading. */
data class StateValue(@JvmField val snapshot: SavedApkDetails?, @JvmField val isLoading: Boolean)

/** Where saved APKs are recorded. */
class SavedApkRepository(@JvmField val database: ApkDatabase)

/** Which saved APK a screen shows. */
class SavedApkConfig(@JvmField val fileUri: Uri)
