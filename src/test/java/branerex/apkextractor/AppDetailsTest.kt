/*
 * Robolectric UI test that walks one app's details screen end to end. It picks the storage folder
 * and opens Notes from the list, then marks it favourite and checks the stored set. Next it checks
 * the intents behind Launch, Uninstall, Share and Open in store, and the bytes of the saved APK.
 * Last it checks the favourite mark after a relaunch. Started activities are read in order from
 * the application's shadow, so the queue is drained before the buttons whose intents are asserted.
 */
package branerex.apkextractor

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import device.Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppDataStore
import unnamed.SettingsRepository
import java.io.File

/** Job 7: an app's details; favourite is stored and shows on the list after a restart; save, share, launch, uninstall and open in store. */
@RunWith(RobolectricTestRunner::class)
class AppDetailsTest {
    /**
     * An empty compose rule, because ActivityScenario launches the activity instead of the rule.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Counts the nodes whose text contains the string, so waits can ask for none, exactly one or
     * any.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    @Test
    fun favouriteLaunchUninstallAndStore() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val apks = File(context.filesDir, "apks")
        val folder = File(context.filesDir, "storage")
        // The later byte comparison reads base.apk under apks, so the installed apps' APK files
        // are laid out there.
        Device.installApps(context, apks)
        val tree = Device.storageFolder(folder)
        // The first run asks for a save folder, and the picked tree is handed to the activity as
        // the picker's result.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Choose folder").performClick()
        scenario.onActivity { Device.pickFolder(it, tree) }
        rule.waitUntil(10_000) { shown("Notes") > 0 }
        rule.onNodeWithText("Notes", substring = true).performClick()
        // The version line shows only on the details screen, so this waits for navigation to
        // finish.
        rule.waitUntil(10_000) { shown("Version 1.2.0 (12)") == 1 }
        val started = shadowOf(context)
        // Drains every activity started so far, so that each later nextStartedActivity returns
        // only what the buttons below start.
        while (started.nextStartedActivity != null) Unit

        val favorites = SettingsRepository(AppDataStore.get(context)).favorites
        rule.onNodeWithText("☆ Favourite").performClick()
        // Each poll idles the main looper so that the favourite write can finish; first() reads
        // the stored set at that moment.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); "com.example.notes" in runBlocking { favorites.first() } }
        // The label turns from an empty star to a filled star once the stored set includes the
        // package.
        rule.waitUntil(5_000) { shown("★ Favourite") == 1 }

        rule.onNodeWithText("Launch").performClick()
        val launch = started.nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, launch.action)
        // A launch intent may name the package through its component or through its package field,
        // and either is accepted.
        assertEquals("com.example.notes", launch.component?.packageName ?: launch.`package`)

        rule.onNodeWithText("Uninstall").performClick()
        val uninstall = started.nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        // The package: data URI names the app that the delete intent targets.
        assertEquals("package:com.example.notes", uninstall.dataString)

        // Save and share go through the list's code; the outcome reaches the user as the list's does.
        rule.onNodeWithText("Share").performScrollTo().performClick()
        var chooser: Intent? = null
        // Sharing finishes asynchronously, so each poll idles the main looper and takes the first
        // activity started by the activity, not by the application. The elvis keeps the intent
        // once it has been found.
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { chooser = chooser ?: shadowOf(it).nextStartedActivity }
            chooser != null
        }
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser!!.action to send.action)
        // The shared file is named after the app label with .apk appended.
        assertEquals("Notes.apk", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        rule.onNodeWithText("Save APK").performScrollTo().performClick()
        // Saving counts as done only once the toast shows; the written file must then match
        // base.apk byte for byte.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Notes saved" }
        assertArrayEquals(File(apks, "com.example.notes/base.apk").readBytes(), File(folder, "Notes.apk").readBytes())

        // Open in store: the VIEW intent pinned to the installer's store; with no store to answer, the snackbar.
        rule.onNodeWithText("Open in store").performScrollTo().performClick()
        val store = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.notes", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // second press reaches the no-store path.
        started.checkActivities(true)
        rule.onNodeWithText("Open in store").performScrollTo().performClick()
        rule.waitUntil(20_000) { shown("No app store found") == 1 } // after the save's snackbar

        // The favourite shows on the list, and stays there after a restart.
        scenario.close()
        // A fresh launch must reload the favourite from storage: exactly one row carries the
        // Favourite description, and it must be the Notes row.
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithContentDescription("Favourite").fetchSemanticsNodes().size == 1 }
        rule.onNode(hasContentDescription("Favourite") and hasText("Notes", substring = true)).assertExists()
    }
}
