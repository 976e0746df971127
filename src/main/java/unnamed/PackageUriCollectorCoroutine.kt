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
    sourceDir: PackageSourceKind,
    uriList: ArrayList<Uri>
): Unit {
    for (eachPackage in packages) {
        // Checked before each package, so cancellation stops between packages and URIs already
        // added stay in uriList.
        ensureActive()
        val list = mutableListOf(eachPackage.sourceDir)
        val names = eachPackage.splitSourceDirs
        // Splits are added only when present and requested; otherwise the package takes the
        // single-file path.
        if (!names.isNullOrEmpty() && includeApkSplits) {
            list.addAll(names)
        }
        val packageInfo = holder.context.packageManager.getPackageInfo2(eachPackage.packageName)
        val iconResolver = IconResolver
        val packageManager = holder.context.packageManager
        val flags = holder.preferences.flags.first()
        val imageFormat = holder.preferences.spaceKind.first().separator
        val imageDirectoryPath = iconResolver.formatName(packageManager, packageInfo, flags, imageFormat)
        // The list only decides which export path is taken.
        val u = if (list.size == 1) {
            val single = withContext(
                Dispatchers.IO,
                MessageSender(holder.context, imageDirectoryPath, eachPackage)
            )
            // Only the single-file path reports here; the extractor path reports through
            // SenderProgress.
            sender.update(SingleExportUpdate())
            single
        } else {
            withContext(
                Dispatchers.IO,
                ApkExtractor(
                    eachPackage,
                    holder.context,
                    imageDirectoryPath,
                    sourceDir.path,
                    SenderProgress(sender)
                )
            )
        }
        // One URI per package, in input order.
        uriList.add(
            u
        )
    }
}
