// Stand-in for the device's storage provider behind the folder picker: a content provider over one plain
// directory that answers the documents protocol (DocumentsContract: tree and document Uris, children, create and
// delete through call, open), registered under Robolectric by Device. It really creates, writes, lists and deletes
// files there. (Robolectric hands queries on in the pre-O form, which DocumentsProvider refuses, hence a plain
// ContentProvider.)
package device

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

class FolderProvider : ContentProvider() {

    override fun onCreate() = true

    private fun fileOf(documentId: String): File {
        val path = documentId.removePrefix(ROOT_DOC)
        val file = if (path.isEmpty()) folder else File(folder, path)
        if (!file.exists()) throw FileNotFoundException(documentId)
        return file
    }

    private fun idOf(file: File) = ROOT_DOC + file.relativeTo(folder).path

    private fun mimeOf(file: File) = if (file.isDirectory) Document.MIME_TYPE_DIR
    else MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"

    private fun addRow(cursor: MatrixCursor, file: File) {
        val flags = Document.FLAG_SUPPORTS_DELETE or Document.FLAG_SUPPORTS_WRITE or
            (if (file.isDirectory) Document.FLAG_DIR_SUPPORTS_CREATE else 0)
        cursor.newRow()
            .add(Document.COLUMN_DOCUMENT_ID, idOf(file))
            .add(Document.COLUMN_DISPLAY_NAME, file.name)
            .add(Document.COLUMN_MIME_TYPE, mimeOf(file))
            .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
            .add(Document.COLUMN_SIZE, file.length())
            .add(Document.COLUMN_FLAGS, flags)
    }

    /** A document Uri (…/document/ID) lists that document; …/document/ID/children lists its children. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection ?: COLUMNS)
        val file = fileOf(DocumentsContract.getDocumentId(uri))
        if (uri.lastPathSegment == "children") file.listFiles()?.sortedBy { it.name }?.forEach { addRow(cursor, it) }
        else addRow(cursor, file)
        return cursor
    }

    override fun getType(uri: Uri) = mimeOf(fileOf(DocumentsContract.getDocumentId(uri)))

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val uri = extras?.getParcelable("uri", Uri::class.java) ?: return null
        val id = DocumentsContract.getDocumentId(uri)
        when (method) {
            "android:createDocument" -> {
                val name = extras.getString(Document.COLUMN_DISPLAY_NAME) ?: "file"
                val base = name.substringBeforeLast('.')
                val ext = name.removePrefix(base)
                var file = File(fileOf(id), name)
                var n = 1
                while (file.exists()) file = File(fileOf(id), "$base (${n++})$ext")
                if (extras.getString(Document.COLUMN_MIME_TYPE) == Document.MIME_TYPE_DIR) file.mkdirs() else file.createNewFile()
                return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, idOf(file))) }
            }
            // One delete at a time, as on a device: under Robolectric an explicit broadcast also reaches the same
            // receiver class registered at run time, so two deletes of one document can race.
            "android:deleteDocument" -> synchronized(FolderProvider) {
                if (!fileOf(id).deleteRecursively()) throw FileNotFoundException(id)
            }
        }
        return null
    }

    /**
     * Insert, update and delete through the resolver do nothing here, returning null or 0. A
     * DocumentsProvider throws UnsupportedOperationException for them and deletes only through its
     * call method.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
        const val ROOT_DOC = "primary:"
        lateinit var folder: File
        private val COLUMNS = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_FLAGS)
    }
}
