/*
 * Opens the source APK first, then resolves the folder, creates the document and copies the bytes,
 * returning OperationSuccess with the new document's Uri. A folder, file or stream that cannot be
 * obtained becomes an OperationFailure. An exception thrown while opening the source or copying
 * reaches the caller.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Copies one APK file into the folder tree as "<name>.apk". A missing source file throws
 * FileNotFoundException.
 */
class PackageSourceTask(
    private val context: Context,
    private val sourcePath: String,
    private val folderUri: Uri,
    private val name: String,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> OperationResult {
    override suspend fun invoke(scope: CoroutineScope): OperationResult {
        val input = File(sourcePath).inputStream()
        // use closes the input on every path, including the early failure returns inside the
        // block.
        input.use {
            val folder = DocumentFile.fromTreeUri(context, folderUri)
                ?: return OperationFailure(IOException("Cannot open folder $folderUri"))
            val target = folder.createFile("application/vnd.android.package-archive", "$name.apk")
                ?: return OperationFailure(IOException("Cannot create $name.apk"))
            val output = context.contentResolver.openOutputStream(target.uri)
                ?: return OperationFailure(IOException("Cannot write ${target.uri}"))
            output.use { input.copyTo(it) }
            return OperationSuccess(target.uri)
        }
    }
}
