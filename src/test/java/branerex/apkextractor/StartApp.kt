/*
 * Sets the app up as on first start and records what it shows rather than asserting anything. The
 * apps and the storage folder must exist before launch. The Choose folder click must come before
 * pickFolder, because pickFolder answers the picker request the activity started last. Once a
 * Camera Plus row appears, the screen is dumped as text and as an image.
 */
package branerex.apkextractor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import device.Device
import device.RecordingSession
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs MainActivity on the device stand-in (sample apps, storage folder, install session), picks the save
 * folder in the first-run dialog, prints what the screen shows and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RecordingSession::class])
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Device.installApps(context, File(context.filesDir, "apks"))
        // tree is the document-tree Uri that the folder picker hands back for the storage folder.
        val tree = Device.storageFolder(File(context.filesDir, "storage"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Choose folder").performClick()
        // pickFolder returns false when no folder-tree request is pending. The result is ignored
        // here, so in that case the wait below fails after 10 seconds.
        scenario.onActivity { Device.pickFolder(it, tree) }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Camera Plus", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Int.MAX_VALUE as the depth prints the whole tree, and the unmerged tree lists each node
        // separately.
        println(rule.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's laid-out size. The class's NATIVE graphics mode
            // makes draw produce real pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory of the test run.
            val png = File("target/screen.png")
            // PNG is lossless, so the quality value 100 has no effect on the output.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to ${png.absolutePath}")
        }
    }
}
