/*
 * Drives an install through Android's PackageInstaller. install wraps a session coroutine in a
 * callback flow and maps the events it produces, while view hands the file to another coroutine.
 * The session coroutine calls back into openSession and writeApks, which do their blocking work on
 * the IO dispatcher, and into reportFailure, which has to be the last call on a failed session
 * because it abandons the session and closes the producer. writeApksNow reads the source twice:
 * once to list the archive's APK entries and once to copy them.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInstaller
import android.net.Uri
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Installs an APK, or the APKs of a split-APK archive, through a PackageInstaller session. The
 * session is run by InstallSessionCoroutine kind 0; this class opens it, copies the APKs into it
 * and reports failures to the install flow.
 */
class InstallerContext(@JvmField val context: Context) {

    /**
     * The install of the file at [uri], as events: InstallStarted once the session is open, then
     * InstallProgress, then one InstallFinished.
     */
    @Suppress("UNCHECKED_CAST")
    fun install(uri: Uri): Flow<InstallEvent> =
        callbackFlow(InstallSessionCoroutine(this, uri, null) as suspend ProducerScope<Any?>.() -> Unit)
            .map { if (it is SessionEvent) InstallStarted(uri) else it as InstallEvent }
            .catch { emit(InstallFailed(null, uri, SessionError(it))) }

    /** The plain install: the file at [uri] handed to the system installer (VIEW), as one InstallLaunched or InstallFailed. */
    @Suppress("UNCHECKED_CAST")
    fun view(uri: Uri): Flow<InstallEvent> =
        callbackFlow(ApkActionCoroutine(null, this, uri, null, 3.toByte()) as suspend ProducerScope<InstallEvent>.() -> Unit)

    /** Compiled form of a suspend call: returns the opened session, null, or COROUTINE_SUSPENDED. */
    fun openSession(producer: ProducerScope<Any?>, uri: Uri, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { openSessionNow() }

    /** Compiled form of a suspend call that copies the APKs at [uri] into [session]. */
    fun writeApks(producer: ProducerScope<Any?>, session: PackageInstaller.Session, uri: Uri, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { writeApksNow(session, uri) }

    /**
     * Reports a failed copy (IOException) or commit (SecurityException) and ends the install: the
     * session is abandoned and the producer closed, so nothing is committed after it.
     */
    fun reportFailure(producer: ProducerScope<Any?>, info: SessionInfo, uri: Uri, exception: Exception) {
        // Only an IOException counts as a copy failure; every other exception, SecurityException
        // included, is reported as a commit error.
        val error = if (exception is IOException) StreamError(exception) else CommitError(exception)
        // trySend never suspends; if the channel is already closed, the event is dropped rather
        // than thrown.
        producer.trySend(InstallFailed(null, uri, error))
        try {
            // Abandoning discards the staged APKs, so nothing from this session can be committed
            // later.
            info.session.abandon()
        } catch (e: SecurityException) {
            // The session is already closed or committed.
        }
        // Closing the channel ends the callback flow, so collection completes after the failure
        // event instead of waiting.
        producer.channel.close()
    }

    /** A failure to create or open the session ends the flow; install() reports it as a SessionError. */
    private suspend fun openSessionNow(): SessionInfo? =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher because creating and opening a session are calls to the
            // system that may block.
            val installer = context.packageManager.packageInstaller
            // MODE_FULL_INSTALL installs the whole app, so every APK of it has to be written into
            // this one session.
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            // If createSession throws, the flow ends and install reports a SessionError.
            val sessionId = installer.createSession(params)
            SessionInfo(installer.openSession(sessionId), sessionId)
        }

    /**
     * A split-APK archive (a zip whose entries include .apk files) has each .apk entry written
     * under its own name; an archive with none fails; any other file is written whole as base.apk.
     */
    private suspend fun writeApksNow(session: PackageInstaller.Session, uri: Uri) =
        withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val apkEntries = ArrayList<String>()
            // First pass: only collects entry names. A plain APK is itself a zip with no .apk
            // entries, so it ends up on the whole-file path.
            open(uri).use { input ->
                val zip = ZipInputStream(input)
                while (true) {
                    val entry = zip.nextEntry ?: break
                    // SwitchedFunction kind 9 decides which entry names count; only a result of
                    // exactly true adds the name.
                    if (!entry.isDirectory && SwitchedFunction(9.toByte()).invoke(entry) == true) {
                        // Names are kept in full, folders included, so the second pass matches
                        // exactly the same entries.
                        apkEntries.add(entry.name)
                    }
                }
            }
            // An empty list means either a single APK or an archive without one; the display name
            // tells the two apart.
            if (apkEntries.isEmpty()) {
                // A split-APK archive (named .apks or .xapk, as the folder listing knows them) without an APK has nothing to install.
                val name = DocumentUtils.queryColumns(context, uri, emptyArray())?.displayName
                // A name ending in a dot followed by any PackageSourceKind path throws IOException
                // before anything is written to the session.
                if (name != null && PackageSourceKind.entries.any { name.endsWith("." + it.path) }) throw IOException("No APK in $name")
                // The asset descriptor gives the length for openWrite. When the length is unknown
                // it is -1, and write then shows no progress until the file is done.
                val length = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
                // A fresh stream is opened because the first pass has used up the earlier one.
                open(uri).use { input -> write(session, "base.apk", input, length, 0, 1) }
            } else {
                // Second pass over a fresh stream: entries are copied in archive order, and index
                // counts only the entries that are copied.
                open(uri).use { input ->
                    val zip = ZipInputStream(input)
                    var index = 0
                    while (true) {
                        val entry = zip.nextEntry ?: break
                        if (entry.name in apkEntries) {
                            // Only the part after the last slash becomes the session file name, so
                            // splits/config.xxhdpi.apk becomes config.xxhdpi.apk. entry.size is -1
                            // when the zip header does not give it. Reading from the zip stream
                            // yields only the current entry's bytes.
                            write(session, entry.name.substringAfterLast('/'), zip, entry.size, index, apkEntries.size)
                            index++
                        }
                    }
                }
            }
        }

    /**
     * A null stream from the resolver is turned into an IOException, so callers deal with a single
     * failure type.
     */
    private fun open(uri: Uri): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")

    /** Copies one APK into the session; staging progress covers file [index] of [count]. */
    private fun write(session: PackageInstaller.Session, name: String, input: InputStream, length: Long, index: Int, count: Int) {
        // Writes from offset 0 with the known length, or -1 when it is unknown; use closes the
        // session stream even if the copy fails.
        session.openWrite(name, 0, length).use { out ->
            val buffer = ByteArray(65536)
            var written = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                out.write(buffer, 0, read)
                written += read
                // This file's fraction, capped at 1 in case the stream yields more bytes than
                // length said.
                val part = if (length > 0) (written.toFloat() / length).coerceAtMost(1f) else 0f
                // Overall progress maps the file index plus its fraction onto 0..1. For example,
                // the second of four files half copied gives (1 + 0.5) / 4 = 0.375.
                session.setStagingProgress((index + part) / count)
            }
            // fsync flushes the written bytes to storage before the stream is closed.
            session.fsync(out)
        }
        // Marks this file as complete even when its length was unknown or wrong; for example,
        // finishing the second of four files gives 2 / 4 = 0.5.
        session.setStagingProgress((index + 1).toFloat() / count)
    }
}
