/*
 * Copies each listed installed app into the folder at folderUri as one archive and records each
 * saved copy in the history database. The loop runs one app at a time. For each app it collects
 * the APK paths, builds a file name from the package info, and reports the app to progressSink. It
 * then saves the files through the holder's storage and reads the stored document back on the IO
 * dispatcher. A failed save stops the whole run by throwing, but items already inserted for
 * earlier apps stay in the database.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

class InstalledAppsSyncLambda(
    val appList: List<PackageEntry>,
    val includeSplits: Boolean,
    val sourceHolder: PackageHolder,
    val progressSink: UriSink,
    val folderUri: Uri,
    val archiveKind: PackageSourceKind,
    val nameFields: Set<String>,
    val spacing: SpacingMode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (entry in appList) {
            // Cancellation is checked only between apps, so a save already running is not stopped
            // here.
            scope.ensureActive()

            // The base APK always comes first: with two split paths and includeSplits set, the
            // list holds three paths.
            val paths = arrayListOf(entry.sourceDir)

            val splitDirs: Array<String>? = entry.splitSourceDirs

            // Split APKs are only added when enabled.
            if (splitDirs != null) {
                // A null array, an empty array or a cleared includeSplits flag all leave only the
                // base path.
                if (splitDirs.isNotEmpty() && includeSplits) {
                    paths.addAll(splitDirs)
                }
            }

            val packageManager = sourceHolder.context.packageManager

            val packageInfo = PackageUtils.getPackageInfo(packageManager, entry.packageName)

            // The name may be null and is passed to saveApps as it is.
            val fileName: String? = IconResolver.buildFileName(
                packageManager,
                packageInfo,
                nameFields,
                spacing.separator
            )

            val currentApp = CurrentAppUpdate(entry)

            // The sink hears which app is current before its save starts, and a new SenderProgress
            // wrapping the same sink is made for each app.
            progressSink.update(currentApp)

            val extension = archiveKind.path
            val mimeType = archiveKind.mimeType
            val progress = SenderProgress(progressSink)

            val saveAppsResult = sourceHolder.storage.saveApps(
                paths,
                folderUri,
                fileName,
                extension,
                mimeType,
                progress
            )

            val result = when (saveAppsResult) {
                is OperationFailure -> {
                    Timber.tag("Save Apps Error")
                    Timber.d(Exception(saveAppsResult.error.message))
                    // Throwing ends the loop, so no later app in appList is saved or recorded.
                    throw EarlyResultException(SaveAppsError(saveAppsResult.error.message, entry))
                }

                is OperationSuccess -> {
                    val storedDocumentUri = saveAppsResult.value

                    val emptyStrings: Array<String> = arrayOf()

                    // The block runs on the IO dispatcher, and its nullable DocumentFile becomes
                    // result.
                    withContext(
                        Dispatchers.IO,
                        ApkActionCoroutine(sourceHolder.storage, storedDocumentUri, emptyStrings, null, 2)
                            as suspend CoroutineScope.() -> DocumentFile?
                    )
                }
            }

            // An entry is recorded only when the document and its name, MIME type, last-modified
            // time and size are all non-null; otherwise the app is skipped quietly and the loop
            // goes on.
            if (result != null) {
                val displayNameValue = result.displayName
                if (displayNameValue != null) {
                    val mimeTypeValue = result.mimeType
                    if (mimeTypeValue != null) {
                        val lastModifiedValue = result.lastModified
                        if (lastModifiedValue != null) {
                            val sizeValue = result.size
                            if (sizeValue != null) {
                                val icon: Bitmap = entry.iconDrawable.toBitmap()
                                val iconImage = icon.asImageBitmap()

                                val item = ListItem(
                                    result.uri,
                                    displayNameValue,
                                    mimeTypeValue,
                                    lastModifiedValue,
                                    sizeValue,
                                    entry.label,
                                    entry.packageName,
                                    iconImage,
                                    packageInfo.versionName,
                                    PackageUtils.getVersionCode(packageInfo),
                                    entry.minSdk,
                                    entry.targetSdk,
                                    true
                                )

                                // Each app is inserted as soon as it is saved.
                                sourceHolder.history.apkDao().insert(item)
                            }
                        }
                    }
                }
            }
        }
    }
}
