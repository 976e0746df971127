/*
 * Saves selected apps from the main screen and checks both the files written to the storage folder
 * and the rows recorded in saved_apks. launch installs the test apps, clears stored settings and
 * applies the test's own, then starts the activity and waits for the list. One test sets the name
 * parts and spacing directly and saves a single-APK app and a split app. Another makes its choices
 * through the settings screen. The third checks the two error toasts. Tests poll the database row
 * count first, because the rows are written as part of the save.
 */
package branerex.apkextractor

import android.content.Context
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import device.Device
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ApkDatabaseHolder
import unnamed.AppDataStore
import unnamed.PreferenceKeys
import unnamed.SettingsRepository
import unnamed.SettingsStore
import unnamed.SpacingMode
import java.io.File
import java.util.zip.ZipFile

/** Job 3: saving the selected apps' APKs to the chosen folder, from the main screen's selection bar. */
@RunWith(RobolectricTestRunner::class)
class SaveSelectedAppsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val apks = File(context.filesDir, "apks")
    private val folder = File(context.filesDir, "storage")

    /**
     * The settings block runs on a SettingsRepository after the clear and before the launch, so
     * the activity starts with only what the test wrote.
     */
    private fun launch(settings: suspend SettingsRepository.() -> Unit) {
        Device.installApps(context, apks)
        // The DataStore outlives a test in this JVM: each test starts from no stored settings.
        runBlocking { AppDataStore.get(context).edit { it.clear() }; SettingsRepository(AppDataStore.get(context)).settings() }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Notes", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Waits with the main looper running: each settings read resumes there. */
    private fun waitFor(condition: () -> Boolean) =
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Returns one string per saved_apks row, ordered by file name, with the icon column reduced to
     * whether it is non-null. Tests can then compare whole rows as plain strings.
     */
    private fun savedRows(): List<String> =
        ApkDatabaseHolder.get(context).openHelper.readableDatabase
            .query("SELECT fileName, appPackageName, appIcon IS NOT NULL FROM saved_apks ORDER BY fileName").use { c ->
                generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)} icon=${c.getInt(2) == 1}" else null }.toList()
            }

    @Test
    fun savesApkAndSplitBundleNamedFromPartsWithRows() {
        val tree = Device.storageFolder(folder)
        launch {
            setPreference(SettingsStore.SAVE_FOLDER, tree.toString())
            // The number before each colon sets the order of the name parts. Name, then version
            // name, joined by underscores gives Notes_1.2.0.
            setPreference(PreferenceKeys.NAME_FORMAT, setOf("0:name", "1:version_name"))
            setPreference(PreferenceKeys.SPACING_MODE, SpacingMode.UNDERSCORE.name)
        }
        // The long press starts selection mode with Notes, and the plain click then adds Camera
        // Plus.
        rule.onNodeWithText("Notes", substring = true).performTouchInput { longClick() }
        rule.onNodeWithText("Camera Plus", substring = true).performClick()
        rule.onNodeWithContentDescription("Save APKs").performClick()
        waitFor { savedRows().size == 2 }

        // Notes has one APK and is saved as a plain .apk. Camera Plus has splits and is saved as a
        // .apks bundle. The underscore goes only between name parts; the space inside Camera Plus
        // stays.
        assertEquals(setOf("Notes_1.2.0.apk", "Camera Plus_3.1.apks"), folder.list()!!.toSet())
        assertArrayEquals(File(apks, "com.example.notes/base.apk").readBytes(), File(folder, "Notes_1.2.0.apk").readBytes())
        ZipFile(File(folder, "Camera Plus_3.1.apks")).use { zip ->
            val names = listOf("base.apk", "split_config.arm64_v8a.apk", "split_config.xxhdpi.apk")
            // Entry names and their order must match the installed files exactly: base first, then
            // the splits.
            assertEquals(names, zip.entries().toList().map { it.name })
            for (name in names) {
                assertArrayEquals(File(apks, "com.example.camera/$name").readBytes(), zip.getInputStream(zip.getEntry(name)).readBytes())
            }
        }
        assertEquals(listOf("Camera Plus_3.1.apks com.example.camera icon=true", "Notes_1.2.0.apk com.example.notes icon=true"), savedRows())
        // Each row's size and time are the stored document's columns (ApkActionCoroutine kind 2).
        ApkDatabaseHolder.get(context).openHelper.readableDatabase
            .query("SELECT fileSize, fileLastModified FROM saved_apks WHERE fileName = ?", arrayOf("Notes_1.2.0.apk")).use { c ->
                assertTrue(c.moveToFirst())
                assertEquals(File(folder, "Notes_1.2.0.apk").length() to File(folder, "Notes_1.2.0.apk").lastModified(), c.getLong(0) to c.getLong(1))
            }
    }

    /** Job 9: the name parts (checked, then reordered by dragging), separator and archive format chosen on the settings screen name and shape the next save. */
    @Test
    fun settingsScreenChoicesShapeTheNextSave() {
        val tree = Device.storageFolder(folder)
        launch { setPreference(SettingsStore.SAVE_FOLDER, tree.toString()) }
        rule.onNodeWithText("Settings").performClick()
        // Each choice is scrolled into view before the click. Package name adds a part, Hyphen
        // sets the separator and .xapk sets the bundle format.
        for (choice in listOf("Package name", "Hyphen (-)", ".xapk")) rule.onNodeWithText(choice).performScrollTo().performClick()
        // Waiting for the stored format ensures the clicks have been written before the drag
        // starts.
        waitFor { runBlocking { AppDataStore.get(context).data.first()[PreferenceKeys.PACKAGE_SOURCE_KIND] } == "XAPK" }
        // A long press drags the package name above the app name.
        rule.onNodeWithText("Package name").performScrollTo().performTouchInput {
            // Holding for one second at the start turns the press into a drag. Two moves of 0.8 of
            // the row height then carry it past the row above.
            down(center); move(delayMillis = 1_000); moveBy(Offset(0f, -height * 0.8f)); moveBy(Offset(0f, -height * 0.8f)); up()
        }
        // After the drag the indices swap: package becomes part 0 and name becomes part 1.
        waitFor { runBlocking { AppDataStore.get(context).data.first()[PreferenceKeys.NAME_FORMAT] } == setOf("0:package", "1:name") }
        rule.onNodeWithText("Apps").performClick()
        rule.onNodeWithText("Camera Plus", substring = true).performTouchInput { longClick() }
        rule.onNodeWithContentDescription("Save APKs").performClick()
        waitFor { savedRows().size == 1 }

        // Package name first, a hyphen separator and the xapk extension for the split app give
        // com.example.camera-Camera Plus.xapk.
        assertEquals(listOf("com.example.camera-Camera Plus.xapk"), folder.list()!!.toList())
    }

    @Test
    fun nothingSelectedAndNoFolderEachShowTheirError() {
        launch { }
        // With no stored settings there is no folder. Later dismisses the folder prompt, so the
        // folder stays unset.
        rule.onNodeWithText("Later").performClick()
        rule.onNodeWithContentDescription("Select apps").performClick()
        rule.onNodeWithContentDescription("Save APKs").performClick()
        // Selection mode is on but no row is selected, so the save stops at the nothing-selected
        // check.
        waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.save_nothing_selected) }

        // In selection mode a click selects Notes. With something selected, the save now stops at
        // the missing folder instead.
        rule.onNodeWithText("Notes", substring = true).performClick()
        rule.onNodeWithContentDescription("Save APKs").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.save_no_folder) }
    }
}
