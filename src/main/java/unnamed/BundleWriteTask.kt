/*
 * Creates one new document in the tree folder and streams a zip archive into it, adding an entry
 * for each path in order. If the folder cannot be opened, the file cannot be created or its stream
 * cannot be opened, the task returns an OperationFailure holding an IOException instead of
 * throwing. On success it returns the new file's uri.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.IOException
import java.util.zip.ZipOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Writes the base APK and its splits as one archive "<name>.<extension>" into the folder tree,
 * reporting each path as it is added.
 */
class BundleWriteTask(
    private val context: Context,
    private val folderUri: Uri,
    private val name: String,
    private val extension: String,
    private val mimeType: String,
    private val paths: Array<String>,
    private val report: suspend (String) -> Unit,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> OperationResult {
    override suspend fun invoke(scope: CoroutineScope): OperationResult {
        val folder = DocumentFile.fromTreeUri(context, folderUri)
            ?: return OperationFailure(IOException("Cannot open folder $folderUri"))
        val target = folder.createFile(mimeType, "$name.$extension")
            ?: return OperationFailure(IOException("Cannot create $name.$extension"))
        val output = context.contentResolver.openOutputStream(target.uri)
            ?: return OperationFailure(IOException("Cannot write ${target.uri}"))
        // use closes the zip, and with it the buffered output stream, even when ensureActive
        // throws because the scope was cancelled.
        ZipOutputStream(output.buffered()).use { zip ->
            for (path in paths) {
                // Cancellation is checked before each entry, so a cancelled task stops between
                // entries.
                scope.ensureActive()
                zip.addEntry(path)
                report(path)
            }
        }
        return OperationSuccess(target.uri)
    }
}
