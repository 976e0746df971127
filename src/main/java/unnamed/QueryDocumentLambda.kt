package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads a stored document's name, MIME type, last-modified time and size. [projection] empty
 * means those four columns. Null when the provider returns no row.
 */
class QueryDocumentLambda(
    private val storage: ApkStorage,
    private val uri: Uri,
    private val projection: Array<String>,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> DocumentMetadata? {
    override suspend fun invoke(scope: CoroutineScope): DocumentMetadata? {
        val columns = projection.ifEmpty {
            arrayOf(
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                DocumentsContract.Document.COLUMN_SIZE,
            )
        }
        storage.context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            fun column(name: String): Int = cursor.getColumnIndex(name)
            val nameIndex = column(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            val mimeIndex = column(DocumentsContract.Document.COLUMN_MIME_TYPE)
            val modifiedIndex = column(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
            val sizeIndex = column(DocumentsContract.Document.COLUMN_SIZE)
            return DocumentMetadata(
                uri,
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) cursor.getString(nameIndex) else null,
                if (mimeIndex >= 0 && !cursor.isNull(mimeIndex)) cursor.getString(mimeIndex) else null,
                if (modifiedIndex >= 0 && !cursor.isNull(modifiedIndex)) cursor.getLong(modifiedIndex) else null,
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else null,
            )
        }
        return null
    }
}
