package branerex.apkextractor

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import device.Device
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.AppDataStore
import unnamed.SettingsRepository
import java.io.File

/** Job 3: saving from the main screen's selection bar: its errors. */
@RunWith(RobolectricTestRunner::class)
class SaveSelectedAppsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val apks = File(context.filesDir, "apks")

    private fun launch(settings: suspend SettingsRepository.() -> Unit) {
        Device.installApps(context, apks)
        // The DataStore outlives a test in this JVM: each test starts from no stored settings.
        runBlocking { AppDataStore.get(context).edit { it.clear() }; SettingsRepository(AppDataStore.get(context)).settings() }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Notes", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun nothingSelectedAndNoFolderEachShowTheirError() {
        launch { }
        rule.onNodeWithText("Later").performClick()
        rule.onNodeWithContentDescription("Select apps").performClick()
        rule.onNodeWithContentDescription("Save APKs").performClick()
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == context.getString(R.string.save_nothing_selected) }

        rule.onNodeWithText("Notes", substring = true).performClick()
        rule.onNodeWithContentDescription("Save APKs").performClick()
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == context.getString(R.string.save_no_folder) }
    }
}
