package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads a stored document's name, MIME type, last-modified time and size (DocumentUtils.queryColumns).
 * [projection] empty means those four columns. Null when the provider returns no row.
 */
class QueryDocumentLambda(
    private val storage: ApkStorage,
    private val uri: Uri,
    private val projection: Array<String>,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> DocumentMetadata? {
    override suspend fun invoke(scope: CoroutineScope): DocumentMetadata? =
        DocumentUtils.queryColumns(storage.context, uri, projection)
}
