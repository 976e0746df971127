package branerex.apkextractor

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import device.Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppDataStore
import unnamed.SettingsRepository
import java.io.File

/** Job 7: an app's details; favourite is stored in the settings, launch, uninstall and open in store start their intents. */
@RunWith(RobolectricTestRunner::class)
class AppDetailsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    @Test
    fun favouriteLaunchUninstallAndStore() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Device.installApps(context, File(context.filesDir, "apks"))
        val tree = Device.storageFolder(File(context.filesDir, "storage"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Choose folder").performClick()
        scenario.onActivity { Device.pickFolder(it, tree) }
        rule.waitUntil(10_000) { shown("Notes") > 0 }
        rule.onNodeWithText("Notes", substring = true).performClick()
        rule.waitUntil(10_000) { shown("Version 1.2.0 (12)") == 1 }
        val started = shadowOf(context)
        while (started.nextStartedActivity != null) Unit

        val favorites = SettingsRepository(AppDataStore.get(context)).favorites
        rule.onNodeWithText("☆ Favourite").performClick()
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); "com.example.notes" in runBlocking { favorites.first() } }
        rule.waitUntil(5_000) { shown("★ Favourite") == 1 }

        rule.onNodeWithText("Launch").performClick()
        val launch = started.nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, launch.action)
        assertEquals("com.example.notes", launch.component?.packageName ?: launch.`package`)

        rule.onNodeWithText("Uninstall").performClick()
        val uninstall = started.nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.notes", uninstall.dataString)

        // Open in store: the VIEW intent pinned to the installer's store; with no store to answer, the snackbar.
        rule.onNodeWithText("Open in store").performClick()
        val store = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.notes", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        started.checkActivities(true)
        rule.onNodeWithText("Open in store").performClick()
        rule.waitUntil(5_000) { shown("No app store found") == 1 }
    }
}
