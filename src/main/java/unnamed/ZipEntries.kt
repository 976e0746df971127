/*
 * Extension that copies one file into an open archive as a single entry.
 */
package unnamed

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Adds the file at path to the archive as one entry named after the file.
 */
fun ZipOutputStream.addEntry(path: String) {
    val file = File(path)
    putNextEntry(ZipEntry(file.name))
    // use closes the file's stream even if copying fails. The entry name drops the directories of
    // path, and closeEntry finishes the entry before the next one starts.
    file.inputStream().use { it.copyTo(this) }
    closeEntry()
}
