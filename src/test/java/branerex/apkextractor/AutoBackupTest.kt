/*
 * Robolectric tests of automatic backup. Each test turns the feature on through the UI and starts
 * the service from its recorded start intent. It then sends a package-replaced broadcast and
 * checks what was saved and posted. The main test follows the notification's Share and Delete
 * actions and turns the service off. The other tests cover a notification permission revoked after
 * start and an app that was never chosen.
 */
package branerex.apkextractor

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import branerex.apkextractor.autoBackup.AutoBackupService
import branerex.apkextractor.autoBackup.PackageBroadcastReceiver
import device.Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import unnamed.AppDataStore
import java.io.File

/** Job 8: auto backup — the service, the package broadcast's backup and its notification, Share and Delete. */
@RunWith(RobolectricTestRunner::class)
class AutoBackupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apks = File(app.filesDir, "apks")
    private val folder = File(app.filesDir, "storage")
    /**
     * A getter, so each read takes the shadow of the current notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Set by startService so that tearDown can destroy whichever service a test started; it stays
     * null if none started.
     */
    private var service: ServiceController<AutoBackupService>? = null

    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        Device.installApps(app, apks)
        // Granted up front; one test revokes it after the service has started.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The DataStore outlives a test in this JVM: each test starts from no stored settings.
        runBlocking { AppDataStore.get(app).edit { it.clear() } }
    }

    /** Destroys the service, so that isRunning (static) is false for the next test. */
    @After
    fun tearDown() {
        service?.destroy()
    }

    /**
     * Finds the toggle through its neighbouring Auto backup label. The unmerged tree is searched
     * because the toggle and the label may merge into one row node.
     */
    private fun switch() = rule.onNode(isToggleable() and hasAnySibling(hasText("Auto backup")), useUnmergedTree = true)

    /**
     * Each poll idles the main looper first, so posted UI and DataStore work can run before
     * condition is checked; the wait gives up after 20 s.
     */
    private fun waitFor(condition: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * From the start, as the user: the save folder picked in the first-run dialog, Saved APKs → Auto backup,
     * Notes chosen among the apps to back up, then the switch, which starts the service in the foreground.
     */
    private fun startService(): ServiceController<AutoBackupService> {
        val tree = Device.storageFolder(folder)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Choose folder").performClick()
        scenario.onActivity { Device.pickFolder(it, tree) }
        rule.onNodeWithText("Saved APKs").performClick()
        rule.onNodeWithContentDescription("Auto backup").performClick()
        rule.onNodeWithText("Apps to back up").performClick()
        rule.onNodeWithText("Notes").performClick()
        rule.onNodeWithText("OK").performClick()
        // Waits for the chosen count to show, so that the switch is pressed only after Notes is
        // stored as covered.
        waitFor { rule.onAllNodesWithText("1 apps chosen").fetchSemanticsNodes().isNotEmpty() }
        switch().performClick()
        // assertIsOn throws until the switch shows on, and runCatching turns that into a poll.
        waitFor { runCatching { switch().assertIsOn() }.isSuccess }
        // Robolectric only records started services. The START intent is taken from that queue and
        // used to build and run the service by hand.
        val start = shadowOf(app).nextStartedService
        assertEquals("START", start.action)
        // startCommand with flags 0 and start id 1 delivers the START intent after create.
        val controller = Robolectric.buildService(AutoBackupService::class.java, start).create().startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
        assertTrue(AutoBackupService.isRunning)
        service = controller
        return controller
    }

    /** Runs the main looper until every receiver that went async has finished its broadcast. */
    private fun awaitReceivers() {
        val deadline = System.currentTimeMillis() + 20_000
        // An async receiver holds the pending result it got from goAsync, and the broadcast stays
        // unfinished while that result's future is not done.
        fun pending() = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filterIsInstance<PackageBroadcastReceiver>()
            .mapNotNull { shadowOf(it).originalPendingResult }
            .any { !Shadow.extract<ShadowBroadcastPendingResult>(it).future.isDone }
        // Idling alone cannot finish work on other threads, so the loop sleeps between idles until
        // no receiver is pending or 20 s have passed.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (pending() && System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        // A final idle, then the test fails if any receiver never finished its broadcast.
        assertFalse("a receiver left its broadcast unfinished", pending())
    }

    private fun packageReplaced(pkg: String) {
        // The package: URI carries the package name in the data, as the platform's package
        // broadcasts do.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.fromParts("package", pkg, null)))
        awaitReceivers()
    }

    @Test
    fun backsUpCoveredAppNotifiesAndDeletes() {
        val controller = startService()
        packageReplaced("com.example.notes")

        // Exactly one file must have been written, and it must be an .apk copy of the installed
        // base.apk.
        val saved = folder.listFiles()!!.single()
        assertTrue(saved.name, saved.name.endsWith(".apk"))
        assertArrayEquals(File(apks, "com.example.notes/base.apk").readBytes(), saved.readBytes())
        // Filtering by the backup channel leaves out other notifications, and exactly one must
        // remain.
        val posted = notifications.allNotifications.single { it.channelId == "branerex.apkextractor.BROADCAST_RECEIVER" }
        // The action order is fixed, index 0 Share and index 1 Delete, and the steps below rely on
        // it.
        assertEquals(listOf("Share", "Delete"), posted.actions.map { it.title.toString() })

        // Share: the chooser for the saved file.
        posted.actions[0].actionIntent.send()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        app.contentResolver.openInputStream(uri)!!.use { assertArrayEquals(saved.readBytes(), it.readBytes()) }

        // Delete: the file goes and the notification is cancelled.
        posted.actions[1].actionIntent.send()
        // Delete's work is awaited like a broadcast; afterwards the file must be gone and no
        // backup notification left.
        awaitReceivers()
        assertFalse(saved.exists())
        assertTrue(notifications.allNotifications.none { it.channelId == "branerex.apkextractor.BROADCAST_RECEIVER" })

        // The switch pressed again stores auto backup off and stops the service.
        switch().performClick()
        waitFor { runCatching { switch().assertIsOff() }.isSuccess }
        // Switching off queues a STOP intent, which is again delivered by hand to the same
        // controller, with start id 2.
        val stop = shadowOf(app).nextStartedService
        assertEquals("STOP", stop.action)
        controller.withIntent(stop).startCommand(0, 2)
        // The service must leave the foreground, stop itself and clear the static isRunning flag.
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertFalse(AutoBackupService.isRunning)
    }

    /** With the notification permission taken back later, the backup is still saved, nothing is posted, and the broadcast ends. */
    @Test
    fun backsUpWithoutNotificationPermission() {
        startService()
        // The permission is revoked after the service has started, so only the notification step
        // sees the denial.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        packageReplaced("com.example.notes")
        // packageReplaced has already checked that the broadcast finished; the file is saved even
        // without the notification.
        assertEquals(1, folder.listFiles()!!.size)
        assertTrue(notifications.allNotifications.none { it.channelId == "branerex.apkextractor.BROADCAST_RECEIVER" })
    }

    @Test
    fun appNotCoveredIsNotBackedUp() {
        startService()
        // Camera was not chosen in startService, so its broadcast must neither save a file nor
        // post anything.
        packageReplaced("com.example.camera")
        assertEquals(0, folder.listFiles()!!.size)
        assertTrue(notifications.allNotifications.none { it.channelId == "branerex.apkextractor.BROADCAST_RECEIVER" })
    }
}
