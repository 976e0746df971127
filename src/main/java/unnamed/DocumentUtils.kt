/*
 * Provides static helpers that Java calls: a one-row metadata query that builds a DocumentFile, a
 * document delete that reports failure as false, and a non-suspending channel send.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.channels.SendChannel

/**
 * Document and channel helpers for the Java coroutines (Java cannot call trySend, whose JVM name
 * is mangled).
 */
object DocumentUtils {
    /**
     * Reads a document's name, MIME type, last-modified time and size (projection empty means
     * those four columns), with its document id when [uri] is a document Uri. Null when the
     * provider returns no row.
     */
    @JvmStatic
    fun queryColumns(context: Context, uri: Uri, projection: Array<String>): DocumentFile? {
        // ifEmpty swaps in the four default columns only when projection has no entries; a
        // non-empty projection is used as given.
        val columns = projection.ifEmpty {
            arrayOf(
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                DocumentsContract.Document.COLUMN_SIZE,
            )
        }
        // A null cursor falls through to the final null, and use closes the cursor on every return
        // path.
        context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            // getColumnIndex gives -1 for a column outside the projection, so that field becomes
            // null; projecting only the display name leaves size, time and type null.
            val nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            val mimeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE)
            val modifiedIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
            val sizeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE)
            return DocumentFile(
                uri,
                if (DocumentsContract.isDocumentUri(context, uri)) DocumentsContract.getDocumentId(uri) else null,
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) cursor.getString(nameIndex) else null,
                if (modifiedIndex >= 0 && !cursor.isNull(modifiedIndex)) cursor.getLong(modifiedIndex) else null,
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else null,
                if (mimeIndex >= 0 && !cursor.isNull(mimeIndex)) cursor.getString(mimeIndex) else null,
            )
        }
        return null
    }

    /** Deletes the document; false when the provider refuses or the document is gone. */
    @JvmStatic
    fun deleteDocument(context: Context, uri: Uri): Boolean =
        try {
            // Any Exception from the provider call is turned into false, so callers see a single
            // failure value.
            DocumentsContract.deleteDocument(context.contentResolver, uri)
        } catch (_: Exception) {
            false
        }

    /** Offers value to the channel without suspending; true when it was taken. */
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, value: Any?): Boolean = channel.trySend(value).isSuccess
}
