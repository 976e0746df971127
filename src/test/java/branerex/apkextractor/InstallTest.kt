/*
 * Robolectric tests of installing a saved APK or a split-APK archive. A shadow records the entries
 * written into each PackageInstaller session, so tests compare session bytes with the source
 * files. One test drives the install flow directly and checks failures and sessions left behind.
 * The other drives the saved-APK screen through a plain APK, InstallerActivity's status handling,
 * the hand-off to the system installer, a split archive and an archive without APKs.
 */
package branerex.apkextractor

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import device.Device
import device.RecordingSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppDataStore
import unnamed.InstallCompleted
import unnamed.InstallEvent
import unnamed.InstallFailed
import unnamed.InstallStarted
import unnamed.InstallerContext
import unnamed.SettingsStore
import unnamed.StreamError
import java.io.File
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Job 6: installing a saved .apk or .apks archive through a PackageInstaller session. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingSession::class])
class InstallTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apks = File(app.filesDir, "apks")
    private val folder = File(app.filesDir, "storage")
    private lateinit var tree: Uri

    @Before
    fun setUp() {
        // The recorded sessions persist between tests in one JVM, so each test starts with none.
        RecordingSession.sessions.clear()
        Device.installApps(app, apks)
        tree = Device.storageFolder(folder)
    }

    /**
     * Builds a document URI inside the picked tree, with primary: plus the file name as the
     * document id.
     */
    private fun uriOf(name: String) = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:$name")

    /** Runs the install flow to its end, idling the main looper that registers and calls back the session callback. */
    private fun install(uri: Uri): List<InstallEvent> {
        // Synchronized because the flow is collected on an IO thread while this thread may read
        // the list for the timeout message.
        val events = Collections.synchronizedList(mutableListOf<InstallEvent>())
        val job = CoroutineScope(Dispatchers.IO).launch { InstallerContext(app).install(uri).toList(events) }
        val deadline = System.currentTimeMillis() + 30_000
        // The session callback is registered and called back on the main looper, so the loop keeps
        // idling it until the collecting job ends. After 30 s, check throws with the events
        // gathered so far.
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "install did not end: $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return events
    }

    @Test
    fun archiveWithoutApkAndUnreadableUriFail() {
        // An archive whose only entry is not an APK.
        ZipOutputStream(File(folder, "Empty.apks").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("readme.txt"))
            zip.write("no apk here".toByteArray())
        }
        // Missing.apk is never created, so opening it fails; both cases must end with
        // InstallFailed carrying a StreamError.
        for (uri in listOf(uriOf("Empty.apks"), uriOf("Missing.apk"))) {
            val last = install(uri).last()
            assertTrue("$uri: $last", last is InstallFailed && last.error is StreamError)
        }
        // Each failed session is abandoned, not committed.
        assertEquals(emptyList<Any>(), app.packageManager.packageInstaller.allSessions)
    }

    /**
     * Polls for up to 20 s, idling the main looper before each check.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * True when any node's text contains the string.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Opens a saved APK's details from the saved-APK screen and presses [button] there. */
    private fun installFromApp(row: String, button: String) {
        // Starts from the main screen, and each step waits for its target text before clicking.
        rule.onNodeWithText("Saved APKs").performClick()
        waitFor { shown(row) }
        rule.onNodeWithText(row).performClick()
        waitFor { shown(button) }
        rule.onNodeWithText(button).performClick()
    }

    @Test
    fun installFromSavedApkScreenShowsResultOrFailureAndViewHandsFileOn() {
        val apk = File(apks, "com.example.notes/base.apk").copyTo(File(folder, "Notes.apk"))
        // Sorted by name so that the archive's entry order, which the session's recorded order is
        // later compared with, is predictable.
        val camera = File(apks, "com.example.camera").listFiles { f -> f.extension == "apk" }!!.sortedBy { it.name }
        ZipOutputStream(File(folder, "Camera Plus.apks").outputStream()).use { zip ->
            for (file in camera) {
                zip.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(zip) }
            }
            // A non-APK entry, which the install must skip.
            zip.putNextEntry(ZipEntry("icon.png"))
            zip.write(byteArrayOf(1, 2, 3))
        }
        // The entry is opened but left empty, giving an archive with no APK.
        ZipOutputStream(File(folder, "Empty.apks").outputStream()).use { it.putNextEntry(ZipEntry("readme.txt")) }
        // The save folder is stored directly, which skips the first-run folder dialog.
        runBlocking { AppDataStore.get(app).edit { it.clear(); it[SettingsStore.SAVE_FOLDER] = tree.toString() } }
        ActivityScenario.launch(MainActivity::class.java)
        installFromApp("Notes", "Install") // the row shows the app's name, read from the file
        waitFor { shown("Installed") }
        // A single-APK install writes one session entry, named base.apk, holding the file's bytes.
        assertArrayEquals(apk.readBytes(), RecordingSession.sessions.single().written["base.apk"])
        // The committed session's status went to InstallerActivity; a status asking the user goes on to the confirmation.
        val status = shadowOf(app).nextStartedActivity
        assertEquals(InstallerActivity.SESSION_API_PACKAGE_INSTALLATION, status.action)
        assertEquals(uriOf("Notes.apk"), status.data)
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // The same status intent is reused with a pending-user-action status and the confirmation
        // intent added.
        status.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm)
        val installer = Robolectric.buildActivity(InstallerActivity::class.java, status).setup().get()
        // InstallerActivity must start the confirmation and then finish itself.
        assertEquals(confirm.action, shadowOf(installer).nextStartedActivity.action)
        assertTrue(installer.isFinishing)
        // Dismisses the result dialog so the next button can be reached.
        rule.onNodeWithText("OK").performClick()

        rule.onNodeWithText("Open with the system installer").performClick()
        // The wait uses peek, so the VIEW intent stays queued for the assertion that takes it.
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(uriOf("Notes.apk"), shadowOf(app).nextStartedActivity.data)

        // A split-APK archive: each APK in it (not the icon) is written into the one session.
        installFromApp("Camera Plus.apks", "Install")
        waitFor { shown("Installed") }
        val session = RecordingSession.sessions.last()
        // Keys are compared as a list, so the APK entries must be written in archive order and
        // icon.png not at all.
        assertEquals(camera.map { it.name }, session.written.keys.toList())
        for (file in camera) assertArrayEquals(file.readBytes(), session.written[file.name])
        rule.onNodeWithText("OK").performClick()

        installFromApp("Empty.apks", "Install")
        // An archive without an APK fails with a message naming the file.
        waitFor { shown("Could not read the file: No APK in Empty.apks") }
    }
}
