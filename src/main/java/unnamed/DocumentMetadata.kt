package unnamed

import android.net.Uri

/** A stored document's columns as the document provider reports them; a missing column is null. */
data class DocumentMetadata(
    @JvmField val uri: Uri,
    @JvmField val displayName: String?,
    @JvmField val mimeType: String?,
    @JvmField val lastModified: Long?,
    @JvmField val size: Long?,
)
