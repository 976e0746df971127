/*
 * Writes an installed app's APK files to a Uri in the background of a broadcast. The app's
 * ApplicationInfo is looked up once at construction. start launches ApkScanRun on the main
 * dispatcher and passes it the default dispatcher. loadApks collects the base APK path, plus split
 * paths when requested, and builds an output name from nameFormat and separator. On the IO
 * dispatcher, a single path goes to PackageSourceTask and several paths go to BundleWriteTask.
 * loadResult unwraps the OperationResult into the success value, or null.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import java.io.FileNotFoundException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApkScanTask(
    val pendingResult: BroadcastReceiver.PendingResult,
    val context: Context,
    val nameFormat: Set<*>,
    val separator: Char,
    val uri: Uri,
    val includeSplits: Boolean,
    val packageSourceKind: PackageSourceKind,
    packageName: String
) : CoroutineScope {

    /**
     * The empty context carries no Job, so each launch here starts a root coroutine that has no
     * parent to cancel it.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
    val appInfo: ApplicationInfo

    /**
     * appInfo is resolved once here, and both loadApks and its sizing decisions reuse it.
     */
    init {
        val packageManager = context.getPackageManager()
        appInfo = PackageUtils.getApplicationInfo(packageManager, packageName)
    }

    companion object {
        fun start(task: ApkScanTask) {
            task.launch(Dispatchers.Main, block = ApkScanRun(Dispatchers.Default, task, null, 6))
        }
    }

    suspend fun loadApks(): Any? {
        // The base APK is always the first entry, so the list is never empty.
        val resultList = mutableListOf(appInfo.sourceDir)

        val splitDirs = appInfo.splitSourceDirs
        // Splits are added only when the array exists, is not empty, and includeSplits is true.
        // For example, a base APK with two splits gives three paths, which takes the bundle
        // branch.
        if (splitDirs != null && splitDirs.isNotEmpty() && includeSplits) {
            resultList.addAll(splitDirs)
        }

        val packageManager = context.getPackageManager()
        val name = IconResolver.buildFileName(packageManager, PackageUtils.getPackageInfo(packageManager, appInfo.packageName), nameFormat, separator)

        // Exactly one path means either no splits or includeSplits was false, so the plain
        // single-file task is used.
        if (resultList.size == 1) {
            return withContext(
                Dispatchers.IO,
                PackageSourceTask(context, appInfo.sourceDir, uri, name, null)
            )
        } else {
            return withContext(
                Dispatchers.IO,
                BundleWriteTask(context, uri, name, packageSourceKind.path, packageSourceKind.mimeType, resultList.toTypedArray(), ApkListCallback(2, null, 1), null)
            )
        }
    }

    suspend fun loadResult(): Comparable<*>? {
        // A FileNotFoundException is printed and turned into null, the same as an OperationFailure
        // result.
        try {
            val result = loadApks() as OperationResult
            return when (result) {
                is OperationSuccess -> result.value
                is OperationFailure -> null
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
    }
}
