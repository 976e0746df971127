/*
 * Checks the app's settings end to end under Robolectric: the defaults that a cleared DataStore
 * yields, and changes made through SettingsModel or by clicking the settings screen, read back
 * from the DataStore, from AppCompatDelegate's process-wide night mode and locales, and from the
 * saved-APK list's state. The screen tests launch MainActivity, wait for the dialog that offers
 * Later, dismiss it and open the Settings tab before acting. The DataStore and the night mode
 * outlive a test in this JVM, so tests that rely on defaults clear the store first, and tearDown
 * restores the night mode. Every wait idles the main looper inside its condition so that work
 * posted there runs.
 */
package branerex.apkextractor

import android.app.Application
import android.os.Looper
import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ApkListViewModel
import unnamed.AppDataStore
import unnamed.PackageSourceKind
import unnamed.PreferenceKeys
import unnamed.SettingsModel
import unnamed.SettingsRepository
import unnamed.SpacingMode
import unnamed.appViewModelFactory
import java.io.File

/** Job 9: the stored settings, a change made on the settings screen, the language, and clear cache. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * An empty compose rule starts no activity: each test launches its own, and the rule then
     * finds and drives the Compose content of whichever activity is running.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The night mode is process-wide: back to the default for the next test. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Pins the default of every setting from an emptied store, then changes the theme through
     * SettingsModel and follows the new value to three places: the list view model's state, the
     * stored THEME_MODE key and AppCompatDelegate's default night mode.
     */
    @Test
    fun defaultsAndAThemeChangeThroughTheDataStore() {
        val settings = SettingsRepository(AppDataStore.get(app))
        runBlocking {
            settings.dataStore.edit { it.clear() } // the store outlives a test in this JVM
            // -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, the same mode that tearDown
            // restores.
            assertEquals(-1, settings.themeMode.first())
            assertEquals(true, settings.materialYou.first())
            assertEquals(true, settings.checkForUpdates.first())
            assertEquals(true, settings.includeSplits.first())
            assertEquals(PackageSourceKind.APKS, settings.packageSourceKind.first())
            // The name format is a set of strings whose default is the single entry 0:name, the
            // value the last test expects to get back.
            assertEquals(setOf("0:name"), settings.nameFormat.first())
            assertEquals(SpacingMode.SPACE, settings.spaceKind.first())
            assertEquals("save_apk" to "share_apk", settings.swipeStartAction.first() to settings.swipeEndAction.first())
        }

        // A bare ComponentActivity is enough here: it serves only as the owner of the view models,
        // and one ViewModelProvider built with appViewModelFactory hands out both from its store.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity, appViewModelFactory(activity))
        // The list view model is obtained before the theme changes so that its uiState can be
        // watched following the stored value.
        val savedApks = provider[ApkListViewModel::class.java]
        provider[SettingsModel::class.java].setThemeMode(AppCompatDelegate.MODE_NIGHT_YES)

        // The edit runs on the main thread (the view model's scope): idle it until the list's state (PreferenceUpdater) follows.
        val deadline = System.currentTimeMillis() + 20_000
        // The loop polls every 5 ms for up to 20 000 ms, and the sleep gives other threads time
        // between idles. Once the deadline passes, check throws an IllegalStateException that
        // names the last theme mode seen.
        while (savedApks.uiState.value.themeMode != AppCompatDelegate.MODE_NIGHT_YES) {
            check(System.currentTimeMillis() < deadline) { "themeMode stays ${savedApks.uiState.value.themeMode}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The new mode has reached the stored preferences as well, not only the view model's
        // state.
        runBlocking { assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppDataStore.get(app).data.first()[PreferenceKeys.THEME_MODE]) }
        // setThemeMode also applied the mode process-wide, which is why tearDown has to undo it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** The language chosen on the settings screen becomes the app's locales (AppCompatDelegate's per-app locales). */
    @Test
    fun languageSwipeActionAndThemeChosenOnTheSettingsScreen() {
        // Closed at the end: a night-mode change in a later test would recreate it.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("Later").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Later").performClick()
            rule.onNodeWithText("Settings").performClick()
            rule.onNodeWithText("English").performScrollTo().performClick()
            // Choosing English sets the per-app locales to exactly the one tag en.
            assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            // A swipe action chosen there is stored where the saved-APK list reads it.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Swipe right: Save"))
            // The store is not cleared in this test. The label Swipe right: Save matches the
            // default start action save_apk, and clicking it must store share_apk.
            rule.onNodeWithText("Swipe right: Save").performClick()
            val swipeStart = SettingsRepository(AppDataStore.get(app)).swipeStartAction
            // Each poll idles the main looper and then reads the stored start action once with
            // first(), until the value is share_apk or 10 seconds pass.
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { swipeStart.first() } == "share_apk" }
            // A theme change recreates the activity, which reopens where it was.
            val activity = { var current: MainActivity? = null; scenario.onActivity { current = it }; current }
            val before = activity()
            rule.onNodeWithText("Dark").performScrollTo().performClick()
            // Recreation is detected by reference (!==) against the instance captured before the
            // click.
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); activity() !== before }
            rule.onNodeWithText("Dark").assertIsDisplayed()
        }
    }

    /** The settings screen asks the app's update manager (Play's fake here): with no update, no dialog; with one, it is offered and Update starts the update flow. */
    @Test
    fun availableUpdateIsOfferedOnTheSettingsTab() {
        val store = FakeAppUpdateManager(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The fake goes in between buildActivity and setup, so it is in place before the lifecycle
        // starts. Kotlin stores a by-lazy property in a field named after it plus $delegate, and
        // replacing that field with lazyOf(store) makes every read of appUpdateManager return the
        // fake.
        MainActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(controller.get(), lazyOf(store))
        controller.setup()
        // Idles the main looper, then counts the nodes whose text is exactly the given text, so
        // each wait built on it also lets posted work run.
        val shown = { text: String -> shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText(text).fetchSemanticsNodes().size }
        rule.waitUntil(10_000) { shown("Later") == 1 }
        rule.onNodeWithText("Later").performClick()
        rule.onNodeWithText("Settings").performClick()
        // Clear cache being shown means the settings screen has been composed, so the zero below
        // is not merely a screen still loading.
        rule.waitUntil(10_000) { shown("Clear cache") == 1 }
        assertEquals(0, shown("Update available"))
        // From here the fake reports an update with available version code 2. The screen is then
        // left for Apps and opened again before the wait for the dialog.
        store.setUpdateAvailable(2)
        rule.onNodeWithText("Apps").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.waitUntil(10_000) { shown("Update available") == 1 }
        rule.onNodeWithText("Update").performClick()
        // The fake marks its confirmation dialog visible once the app starts an update flow with
        // it.
        assertTrue(store.isConfirmationDialogVisible)
        // The activity was built by hand rather than through ActivityScenario, so the test takes
        // it through pause, stop and destroy itself.
        controller.pause().stop().destroy()
    }

    /** Clear cache empties the cache directory; the data-collection note's link opens its page. */
    @Test
    fun clearCacheAndTheDataCollectionLink() {
        // Two files, one of them in a subfolder, so the clear must remove nested content as well
        // as top-level files: 2048 bytes under share and 10 bytes beside it.
        File(app.cacheDir, "share/Notes.apks").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2048))
        File(app.cacheDir, "icon.png").writeBytes(ByteArray(10))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("Later").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Later").performClick()
            rule.onNodeWithText("Settings").performClick()
            rule.onNodeWithText("Clear cache").performScrollTo().performClick()
            // The cache directory itself remains, but it lists no entries after the clear.
            assertEquals(emptyList<String>(), app.cacheDir.list()!!.toList())
            assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
            // The expected label is built with the same Formatter.formatFileSize over
            // app.cacheDir.length(), read after the clear.
            rule.onNodeWithText("Cache size: " + Formatter.formatFileSize(app, app.cacheDir.length())).assertIsDisplayed()

            // performFirstLinkClick clicks the first link annotation in the note's text.
            // Robolectric records startActivity rather than launching anything, so the shadow
            // returns the intent that was started.
            rule.onNodeWithText(app.getString(R.string.data_collection_delete_summary)).performScrollTo().performFirstLinkClick()
            scenario.onActivity {
                assertEquals("https://firebase.google.com/support/privacy/manage-iids", shadowOf(it).nextStartedActivity.dataString)
            }
        }
    }

    /** Unchecking the last name part on the settings screen shows the "choose a part" toast; checked again, it is stored. */
    @Test
    fun uncheckingEveryNamePartShowsTheToast() {
        runBlocking { AppDataStore.get(app).edit { it.clear() } } // only the app name is chosen
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("Later").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Later").performClick()
            rule.onNodeWithText("Settings").performClick()
            // With App name the only checked part, unchecking it would leave no part at all, so
            // the wait expects the app_save_name_toast message.
            rule.onNodeWithText("App name").performScrollTo().performClick()
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.app_save_name_toast) }
            // Clicking again checks the part back, and the stored format must return to exactly
            // the one-entry default.
            rule.onNodeWithText("App name").performClick()
            val format = SettingsRepository(AppDataStore.get(app)).nameFormat
            rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { format.first() } == setOf("0:name") }
            assertEquals(1, ShadowToast.shownToastCount()) // not on opening, nor once a part is chosen again
        }
    }
}
