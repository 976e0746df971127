package branerex.apkextractor

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.edit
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import unnamed.AppDataStore
import unnamed.AutoBackupUtilsKt
import unnamed.PreferenceKeys
import unnamed.SettingsStore
import java.io.File

/** Job 8: auto backup — the service, the package broadcast's backup and its notification, Share and Delete. */
@RunWith(RobolectricTestRunner::class)
class AutoBackupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apks = File(app.filesDir, "apks")
    private val folder = File(app.filesDir, "storage")
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private var service: ServiceController<AutoBackupService>? = null

    @Before
    fun setUp() {
        Device.installApps(app, apks)
        val tree = Device.storageFolder(folder)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking {
            AppDataStore.get(app).edit {
                it[SettingsStore.SAVE_FOLDER] = tree.toString()
                it[PreferenceKeys.AUTO_BACKUP_LIST] = setOf("com.example.notes")
            }
        }
    }

    /** Destroys the service, so that isRunning (static) is false for the next test. */
    @After
    fun tearDown() {
        service?.destroy()
    }

    /** The settings toggle starts the service in the foreground; it registers the package receiver. */
    private fun startService(): ServiceController<AutoBackupService> {
        AutoBackupUtilsKt.toggleAutoBackupService(app, true)
        val start = shadowOf(app).nextStartedService
        assertEquals("START", start.action)
        val controller = Robolectric.buildService(AutoBackupService::class.java, start).create().startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
        assertTrue(AutoBackupService.isRunning)
        service = controller
        return controller
    }

    /** Runs the main looper until every receiver that went async has finished its broadcast. */
    private fun awaitReceivers() {
        val deadline = System.currentTimeMillis() + 20_000
        fun pending() = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filterIsInstance<PackageBroadcastReceiver>()
            .mapNotNull { shadowOf(it).originalPendingResult }
            .any { !Shadow.extract<ShadowBroadcastPendingResult>(it).future.isDone }
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (pending() && System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun packageReplaced(pkg: String) {
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.fromParts("package", pkg, null)))
        awaitReceivers()
    }

    @Test
    fun backsUpCoveredAppNotifiesAndDeletes() {
        val controller = startService()
        packageReplaced("com.example.notes")

        val saved = folder.listFiles()!!.single()
        assertTrue(saved.name, saved.name.endsWith(".apk"))
        assertArrayEquals(File(apks, "com.example.notes/base.apk").readBytes(), saved.readBytes())
        val posted = notifications.allNotifications.single { it.channelId == "branerex.apkextractor.BROADCAST_RECEIVER" }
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
        awaitReceivers()
        assertFalse(saved.exists())
        assertTrue(notifications.allNotifications.none { it.channelId == "branerex.apkextractor.BROADCAST_RECEIVER" })

        // Turning auto backup off stops the service.
        AutoBackupUtilsKt.toggleAutoBackupService(app, false)
        val stop = shadowOf(app).nextStartedService
        assertEquals("STOP", stop.action)
        controller.withIntent(stop).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertFalse(AutoBackupService.isRunning)
    }

    @Test
    fun appNotCoveredIsNotBackedUp() {
        startService()
        packageReplaced("com.example.camera")
        assertEquals(0, folder.listFiles()!!.size)
        assertTrue(notifications.allNotifications.none { it.channelId == "branerex.apkextractor.BROADCAST_RECEIVER" })
    }
}
