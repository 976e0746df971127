/*
 * Turns each package into one exported Uri appended to uriList, in package order. The naming
 * settings are read from their flows on each pass and combined into a file name. The export then
 * runs on the IO dispatcher: a lone base APK is copied, while a base with splits is extracted into
 * the chosen archive format with progress sent through the sink.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.collectPackageUris(
    packages: List<PackageEntry>,
    includeApkSplits: Boolean,
    holder: PackageHolder,
    sender: UriSink,
    archiveFormat: PackageSourceKind,
    uriList: ArrayList<Uri>
): Unit {
    for (eachPackage in packages) {
        // Checks for cancellation before each package, so a cancelled scope stops before the next
        // export starts.
        ensureActive()
        val list = mutableListOf(eachPackage.sourceDir)
        val splitDirs = eachPackage.splitSourceDirs
        // Splits count only when present and requested, e.g. a base with two splits gives three
        // entries and takes the extract path.
        if (!splitDirs.isNullOrEmpty() && includeApkSplits) {
            list.addAll(splitDirs)
        }
        val packageInfo = PackageUtils.getPackageInfo(holder.context.packageManager, eachPackage.packageName)
        val packageManager = holder.context.packageManager
        val nameParts = holder.settings.nameFormat.first()
        val separator = holder.settings.spaceKind.first().separator
        val fileName = IconResolver.buildFileName(packageManager, packageInfo, nameParts, separator)
        // The list only decides which export path is taken.
        val uri = if (list.size == 1) {
            val single = withContext(
                Dispatchers.IO,
                CopyApkBlock(holder.context, fileName, eachPackage)
            )
            // Only the copy path sends this update; the extract path reports through
            // SenderProgress instead.
            sender.update(SingleExportUpdate())
            single
        } else {
            withContext(Dispatchers.IO) {
                extract(
                    eachPackage,
                    holder.context,
                    fileName,
                    archiveFormat.path,
                    SenderProgress(sender)
                )
            }
        }
        uriList.add(
            uri
        )
    }
}
