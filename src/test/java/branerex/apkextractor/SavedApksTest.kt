/*
 * Checks how files in the storage folder become saved_apks rows, and how the saved-APK screen
 * shows them and acts on them. setUp installs the test apps and stores fresh settings that hold
 * only the save folder, so each test starts from the same state. The first test works with the
 * list model directly: opening it syncs the folder, rows are read through the screen's query, and
 * the sync is rerun after a file is deleted. The second test goes through the activity and covers
 * sort orders, icons, swipe actions, details and the share chooser.
 */
package branerex.apkextractor

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import branerex.apkextractor.data.room.ApkDatabase
import device.Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApkSortOrder
import unnamed.PreferenceKeys
import unnamed.ApkDatabaseHolder
import unnamed.ApkListViewModel
import unnamed.AppDataStore
import unnamed.ListItem
import unnamed.RoomCalls
import unnamed.SavedApksQuery
import unnamed.SettingsStore
import unnamed.appViewModelFactory
import java.io.File

/** Job 5: the save folder synced into saved_apks when the saved-APK list loads, and the saved-APK screen over it. */
@RunWith(RobolectricTestRunner::class)
class SavedApksTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apks = File(app.filesDir, "apks")
    private val folder = File(app.filesDir, "storage")

    @Before
    fun setUp() {
        Device.installApps(app, apks)
        val tree = Device.storageFolder(folder)
        runBlocking { AppDataStore.get(app).edit { it.clear(); it[SettingsStore.SAVE_FOLDER] = tree.toString() } }
    }

    /** Opens the saved-APK list as the app creates it, and waits for its sync of the folder. */
    private fun openSavedApks() {
        // A bare ComponentActivity serves as the ViewModelStoreOwner. The model comes from the
        // app's own factory, so its wiring matches the app.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, appViewModelFactory(activity))[ApkListViewModel::class.java]
        // Blocks until refreshFlag first emits true, which is taken as the sync being done. The
        // 30-second timeout fails the test instead of letting it hang.
        runBlocking { withTimeout(30_000) { viewModel.refreshFlag.first { it } } }
    }

    /**
     * Reads one snapshot of the rows through the saved_apks query flow and takes only its first
     * emission.
     */
    private fun rows(db: ApkDatabase): List<ListItem> = runBlocking {
        RoomCalls.createFlow(db, arrayOf("saved_apks"), SavedApksQuery(db.apkDao())).first()
    }

    @Test
    fun folderFilesBecomeRowsThatLastAndGoWithTheirFiles() {
        val saved = File(apks, "com.example.notes/base.apk").copyTo(File(folder, "Notes 1.2.0.apk"))
        openSavedApks()
        val db = ApkDatabaseHolder.get(app)
        val row = rows(db).single()
        assertEquals("Notes 1.2.0.apk", row.fileName)
        assertEquals(saved.length(), row.fileSize)
        assertEquals("com.example.notes", row.appPackageName)
        assertEquals("Notes", row.appName) // read from the file's own label
        assertEquals("1.2.0", row.appVersionName)
        assertEquals(12L, row.appVersionCode)
        assertTrue(row.loaded)

        // A new database instance over the same file (the app restarted) still has the row.
        val reopened = Room.databaseBuilder(app, ApkDatabase::class.java, db.openHelper.readableDatabase.path!!).build()
        assertEquals(listOf(row.fileUri), rows(reopened).map { it.fileUri })
        reopened.close()

        // The file removed, the next sync removes its row.
        saved.delete()
        openSavedApks()
        // The first instance now returns no rows, so the sync removes rows whose files are gone.
        assertEquals(emptyList<ListItem>(), rows(db))
    }

    /**
     * Polls for up to 20 seconds and idles the main looper each round so that posted work runs.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** The saved-APK rows' headlines (their apps' names, read from the files). */
    private fun shownRows() = rule.onAllNodes(hasText("Notes") or hasText("Camera Plus")).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].first().text }

    @Test
    fun screenShowsRowsInChosenOrderSwipesRunActionsAndOpensDetails() {
        val notes = File(apks, "com.example.notes/base.apk").copyTo(File(folder, "Notes 1.2.0.apk"))
        val camera = File(apks, "com.example.camera/base.apk").copyTo(File(folder, "Camera.apk"))
        // Distinct modification times make the date order deterministic, with Camera newer than
        // Notes.
        notes.setLastModified(1_000_000_000_000)
        camera.setLastModified(2_000_000_000_000)
        // Broken.apk still gets a row but no app name. shownRows matches only the Notes and Camera
        // Plus headlines, so it counts two.
        File(folder, "Broken.apk").writeText("not an APK") // no app, so no icon, is read from it
        runBlocking {
            AppDataStore.get(app).edit {
                it[PreferenceKeys.SWIPE_ENABLED] = true
                it[PreferenceKeys.SWIPE_START_ACTION] = "share_apk" // the stored actions, swapped from their defaults
                it[PreferenceKeys.SWIPE_END_ACTION] = "save_apk"
            }
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Saved APKs").performClick()
        // The Notes version line appearing shows that the app data has been read from the files.
        waitFor { shown("1.2.0 · ") && shownRows().size == 2 }
        assertEquals(listOf("Camera Plus", "Notes"), shownRows()) // newest first
        // Each row has an icon: the app's, or the system's default app icon for the file without one.
        waitFor { shown("Broken.apk") }
        // Three icons: one each for Notes and Camera Plus, and the default icon for Broken.apk.
        assertEquals(3, rule.onAllNodesWithContentDescription("App icon").fetchSemanticsNodes().size)
        rule.onNode(hasText("Broken.apk") and hasContentDescription("App icon")).assertExists()

        // The expected size order depends on the copied base files, so it is computed from their
        // lengths instead of being fixed.
        val bySize = listOf(notes, camera).sortedBy { it.length() }.map { if (it == notes) "Notes" else "Camera Plus" }
        // shownRows() is evaluated once, while the list is still newest first, so its reverse is
        // the expected oldest-first order.
        for ((label, order) in listOf("Smallest first" to bySize, "Largest first" to bySize.reversed(), "Oldest first" to shownRows().reversed())) {
            rule.onNodeWithText("Sort", substring = true).performClick()
            rule.onNodeWithText(label).performClick()
            waitFor { shownRows() == order }
        }
        // The last choice made, Oldest first, is stored as the DATE id under ApkSortOrder.KEY.
        assertEquals(ApkSortOrder.DATE.id, runBlocking { AppDataStore.get(app).data.first()[ApkSortOrder.KEY] })

        // Start swipe (share_apk): the file goes to the share chooser. End swipe (save_apk): the app's APK is saved again.
        rule.onNodeWithText("Notes").performTouchInput { swipeRight() }
        var chooser: Intent? = null
        // Polls the activity's next started intent until the chooser appears. onActivity runs the
        // check on the main thread.
        waitFor { scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }; chooser != null }
        // The chooser wraps the send intent, and the shared file's Uri is that intent's
        // EXTRA_STREAM.
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        // The shared Uri must be Notes' stored fileUri, which shows that swiping right ran the
        // stored start action share_apk.
        assertEquals(rows(ApkDatabaseHolder.get(app)).single { it.fileName == "Notes 1.2.0.apk" }.fileUri, shared)
        rule.onNodeWithText("Camera Plus").performTouchInput { swipeLeft() }
        // Swiping left runs save_apk, which writes Camera Plus.apks and syncs it into a new row
        // next to the snackbar message.
        waitFor { shown("Camera Plus saved") && rows(ApkDatabaseHolder.get(app)).any { it.fileName == "Camera Plus.apks" } }
        assertTrue(File(folder, "Camera Plus.apks").exists())

        rule.onNodeWithText("Notes").performClick()
        waitFor { shown("Version 1.2.0 (12)") }
        rule.onNodeWithText("Notes 1.2.0.apk").assertExists()

        // The details' Share (once the snackbar over it is gone): the file to the share chooser.
        waitFor { !shown("Camera Plus saved") }
        // Clears the earlier chooser so that the wait only sees the one started by Share.
        chooser = null
        rule.onNodeWithText("Share").performClick()
        waitFor { scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }; chooser != null }
        assertEquals("Share APK", chooser!!.getStringExtra(Intent.EXTRA_TITLE))
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The details' Share sends the same Uri as the swipe share, with the APK MIME type, under
        // a chooser titled Share APK.
        assertEquals("application/vnd.android.package-archive", send.type)
        assertEquals(shared, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
