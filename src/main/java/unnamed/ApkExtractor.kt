/*
 * Zips the base APK and any split APKs into a cache file, checking cancellation before each entry
 * and reporting each path once it is written, then returns a FileProvider content Uri for that
 * file.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File
import java.util.zip.ZipOutputStream

internal suspend fun CoroutineScope.extract(
    app: PackageEntry,
    context: Context,
    fileNamePrefix: String,
    fileExtension: String,
    report: SenderProgress,
): Uri {
    val paths = buildList {
        this.add(app.sourceDir)
        // A null splitSourceDirs adds nothing, so an app with no splits gives a one-entry archive.
        addAll(app.splitSourceDirs ?: emptyArray())
    }.toTypedArray()

    ensureActive()
    context.cacheDir.mkdirs()

    // When the exact name already exists, createNewFile returns false and a uniquely named temp
    // file in the cache directory is used instead.
    val archive = context.cacheDir.run {
        File(this, "$fileNamePrefix.$fileExtension")
    }.takeIf { it.createNewFile() } ?: File.createTempFile(
        fileNamePrefix,
        ".$fileExtension",
        context.cacheDir
    )

    archive.outputStream().buffered(DEFAULT_BUFFER_SIZE)
        .let(::ZipOutputStream)
        .use { zip ->
            paths.forEach {
                ensureActive()
                zip.addEntry(it)
                report(it)
            }
        }

    return FileProvider.getUriForFile(
        context,
        "com.example.apkextractor.provider",
        archive,
    )
}
