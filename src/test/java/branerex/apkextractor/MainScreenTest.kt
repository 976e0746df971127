/*
 * Launches the real activity and drives the main screen through the Compose test rule. The first
 * test installs test apps and answers the folder picker. It then walks through search, closing
 * search, selection mode, details and the filter menu, with back presses between them. Each step
 * waits on text counts because the list and filters update asynchronously. The second test pushes
 * a downloaded install state into the activity's model and checks the update snackbar with its
 * Restart action.
 */
package branerex.apkextractor

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import device.Device
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Job 1 and 2: the main screen lists the installed apps; search narrows it, selection mode, details, back, filters. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Counts nodes whose text contains the string: 0 means gone and 1 means a single row. Partial
     * matches count too, such as "Version 1.2.0" inside "Version 1.2.0 (12)".
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    private fun settle() {
        // Advances the main looper's clock by 700 ms so that a pending debounced search runs
        // before the rule waits for idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))   // the search debounce
        rule.waitForIdle()
    }

    @Test
    fun searchSelectionAndDetails() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Device.installApps(context, File(context.filesDir, "apks"))
        val tree = Device.storageFolder(File(context.filesDir, "storage"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Choose folder").performClick()
        // Device.pickFolder answers the picker that Choose folder opened. Only after that is the
        // list expected to show both installed apps.
        scenario.onActivity { Device.pickFolder(it, tree) }
        rule.waitUntil(10_000) { shown("Camera Plus") > 0 && shown("Notes") > 0 }
        // Each back press is followed by settle so that any debounced list change has run before
        // the next check.
        val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; settle() }

        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("cam")
        settle()
        // The lower-case query keeps Camera Plus and drops Notes, so the filter ignores case.
        rule.waitUntil(5_000) { shown("Notes") == 0 }
        assertEquals(1, shown("Camera Plus"))
        back()
        rule.waitUntil(5_000) { shown("Notes") == 1 }
        // Close empties the search field first, and leaves search once it is empty.
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("x")
        rule.onNodeWithContentDescription("Close search").performClick()
        rule.waitUntil(5_000) { rule.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text == "" }
        rule.onNodeWithContentDescription("Close search").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }

        rule.onNodeWithText("Notes", substring = true).performTouchInput { longClick() }
        rule.waitUntil(5_000) { shown("1 selected") == 1 }
        rule.onNodeWithContentDescription("Select all").performClick()
        rule.waitUntil(5_000) { shown("3 selected") == 1 } // with this app itself
        back()
        // Back leaves selection mode, so no selected count is shown.
        assertEquals(0, shown("1 selected"))

        rule.onNodeWithText("Notes", substring = true).performClick()
        // Tapping a row outside selection mode opens its details, recognised here by the version
        // name and code line.
        rule.waitUntil(10_000) { shown("Version 1.2.0 (12)") == 1 }
        back()
        rule.waitUntil(5_000) { shown("Camera Plus") == 1 && shown("Version 1.2.0") == 0 }

        // The filter menu writes what the list follows: system apps in, then one installer's apps only.
        val waitFor = { condition: () -> Boolean -> rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() } }
        rule.onNodeWithContentDescription("Filter and sort").performClick()
        rule.onNodeWithText("System apps").performClick()
        waitFor { shown("Clock") == 1 }
        // Choosing an installer package name keeps only the apps recorded as installed by it. Here
        // only Notes remains, and Clock and Camera Plus drop out.
        rule.onNodeWithText("com.android.vending").performClick()
        waitFor { shown("Clock") == 0 && shown("Camera Plus") == 0 && shown("Notes") == 1 }
    }

    /** A downloaded in-app update (an InstallState from the update manager's listener) shows the "complete update" snackbar. */
    @Test
    fun downloadedUpdateShowsTheCompleteUpdateSnackbar() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // A hand-built InstallState with status DOWNLOADED and downloaded bytes equal to the
        // total, as the update listener would report it.
        val downloaded = object : InstallState() {
            override fun installStatus() = InstallStatus.DOWNLOADED
            override fun installErrorCode() = 0
            override fun bytesDownloaded() = 10L
            override fun totalBytesToDownload() = 10L
            override fun packageName() = "com.example.apkextractor"
        }
        // Sending straight into startedEvents bypasses the update manager, so only the model's
        // handling of the state and the snackbar are tested.
        scenario.onActivity { it.viewModel.startedEvents.send(downloaded) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shown("An update has just been downloaded.") == 1 }
        assertEquals(1, shown("Restart"))
    }
}
