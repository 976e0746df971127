/*
 * Checks sharing from the main screen's selection bar under Robolectric, with sample apps that
 * Device installs from real APK files. launch installs them, clears the stored settings, starts
 * MainActivity, waits for the Notes row and dismisses the dialog with Later; each test then
 * selects apps and presses Share APKs. The chooser intent is read back from Robolectric's record
 * of started activities. The shared files are opened through the content resolver and compared
 * byte for byte with the installed APKs.
 */
package branerex.apkextractor

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import device.Device
import kotlinx.coroutines.runBlocking
import unnamed.AppDataStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipInputStream

/** Job 4: sharing the selected apps from the main screen's selection bar. */
@RunWith(RobolectricTestRunner::class)
class ShareSelectedAppsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Device builds each app's APKs in a subfolder named after its package, which the assertions
     * read back as the expected bytes.
     */
    private val apks = File(context.filesDir, "apks")

    private fun launch(): ActivityScenario<MainActivity> {
        // installApps runs aapt again on every launch, overwriting the files, so each test starts
        // from freshly built APKs.
        Device.installApps(context, apks)
        // The DataStore outlives a test in this JVM: each test starts from no stored settings.
        runBlocking { AppDataStore.get(context).edit { it.clear() } }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Notes", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Later").performClick()
        return scenario
    }

    @Test
    fun sharesCopiedApkAndSplitZipInSendMultipleChooser() {
        val scenario = launch()
        // A long click on Notes begins the selection with it, and a plain click adds Camera Plus.
        // That gives one single-APK app and one app with two splits.
        rule.onNodeWithText("Notes", substring = true).performTouchInput { longClick() }
        rule.onNodeWithText("Camera Plus", substring = true).performClick()
        rule.onNodeWithContentDescription("Share APKs").performClick()
        var chooser: Intent? = null
        rule.waitUntil(10_000) {
            // The elvis operator keeps the first intent found: nextStartedActivity removes the
            // intent it returns, so a later poll would otherwise overwrite it with null.
            scenario.onActivity { chooser = chooser ?: shadowOf(it).nextStartedActivity }
            chooser != null
        }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Both files go out with the APK MIME type, the Camera Plus .apks archive included.
        assertEquals("application/vnd.android.package-archive", send.type)
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(2, send.clipData!!.itemCount)
        assertEquals(setOf("com.example.apkextractor.provider"), uris.map { it.authority }.toSet())
        // Files are told apart by their last path segment, the shared file's name, so the order of
        // the Uris does not matter.
        val byName = uris.associateBy { it.lastPathSegment }
        // The single-APK app is shared as Notes.apk, a byte-exact copy of its base.apk.
        val notes = context.contentResolver.openInputStream(byName.getValue("Notes.apk"))!!.use { it.readBytes() }
        assertArrayEquals(File(apks, "com.example.notes/base.apk").readBytes(), notes)
        // The split app is shared as a zip named Camera Plus.apks. It is read entry by entry into
        // name and bytes until nextEntry returns null.
        val entries = ZipInputStream(context.contentResolver.openInputStream(byName.getValue("Camera Plus.apks"))).use { zip ->
            generateSequence { zip.nextEntry?.let { it.name to zip.readBytes() } }.toList()
        }
        // Entries must come in this order: base.apk first, then each split as split_ plus its
        // split name, the names buildApk gave the files.
        assertEquals(listOf("base.apk", "split_config.arm64_v8a.apk", "split_config.xxhdpi.apk"), entries.map { it.first })
        for ((name, bytes) in entries) assertArrayEquals(File(apks, "com.example.camera/$name").readBytes(), bytes)
    }

    @Test
    fun nothingSelectedShowsToast() {
        // Select apps enters selection with nothing chosen, so Share APKs has no app to share and
        // must show toast_share_app instead of starting a chooser.
        launch()
        rule.onNodeWithContentDescription("Select apps").performClick()
        rule.onNodeWithContentDescription("Share APKs").performClick()
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == context.getString(R.string.toast_share_app) }
    }
}
