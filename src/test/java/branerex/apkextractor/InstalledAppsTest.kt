/*
 * Runs one model of the installed-apps list through a long scenario and checks its visible labels
 * after each step. Each settings write goes through the model's own settings store, and the list
 * then recomputes asynchronously. For that reason every check polls with awaitLabels instead of
 * reading the state once. All steps share one model and build on each other: the sort order,
 * favourites and removed package set at one step still apply at the next. Reordering or dropping a
 * step changes every later expected list.
 */
package branerex.apkextractor

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import device.Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApkInstallerViewModel
import unnamed.AppDataStore
import unnamed.PreferenceKeys
import unnamed.SortOrder
import java.io.File

/** Job 2: the installed-apps list that the main screen shows (ApkInstallerViewModel and its LoadingCoroutine pipeline). */
@RunWith(RobolectricTestRunner::class)
class InstalledAppsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val apks = File(context.filesDir, "apks")

    /** The listed labels, leaving out this app itself (installed too). */
    private fun ApkInstallerViewModel.labels() = uiState.value.items.filter { it.packageName != context.packageName }.map { it.label }

    /**
     * Polls for up to ten seconds and runs pending main-looper work each 20 ms round, because list
     * updates are delivered on the main thread. The final assertEquals reports the last labels
     * seen if they never matched.
     */
    private fun ApkInstallerViewModel.awaitLabels(expected: List<String>) {
        val deadline = System.currentTimeMillis() + 10_000
        while (labels() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, labels())
    }

    @Test
    fun listFollowsTypeFilterSortFavouritesSearchSelectionAndRemoval() {
        // The extra system app is flagged as updated, so it is in the default list. The plain
        // system app Clock only appears once the system-apps switch is on.
        Device.installApps(context, apks, Device.apps + Device.App("com.example.maps", "Maps", "2.0", 20, system = true, updated = true))
        val vm = ApkInstallerViewModel(context, AppDataStore.get(context))

        // Default: user and updated system apps, by name, favourites first.
        vm.awaitLabels(listOf("Camera Plus", "Maps", "Notes"))
        // The expected size is the sum of the base and both split files, so a split app's listed
        // size covers its whole set of APKs and not just base.apk.
        val camera = listOf("base.apk", "split_config.arm64_v8a.apk", "split_config.xxhdpi.apk").sumOf { File(apks, "com.example.camera/$it").length() }
        assertEquals(camera, vm.uiState.value.items.first { it.label == "Camera Plus" }.size)

        runBlocking { vm.settings.setPreference(PreferenceKeys.SYSTEM_APPS, true) }
        vm.awaitLabels(listOf("Camera Plus", "Clock", "Maps", "Notes"))
        runBlocking { vm.settings.setPreference(PreferenceKeys.APP_SORT_ORDER, SortOrder.SORT_BY_LAST_MODIFIED_DESC.id) }
        vm.awaitLabels(listOf("Clock", "Camera Plus", "Maps", "Notes"))
        runBlocking { vm.settings.setPreference(PreferenceKeys.FAVORITES, setOf("com.example.notes")) }
        // Favourites go ahead of the chosen order: Notes moves to the front while the rest keep
        // their newest-first order.
        vm.awaitLabels(listOf("Notes", "Clock", "Camera Plus", "Maps"))
        // Matching ignores case, so the upper-case query still finds Camera Plus. Clearing it
        // brings back the full favourites-first list.
        vm.searchQuery.value = "CAM"
        vm.awaitLabels(listOf("Camera Plus"))
        vm.searchQuery.value = ""
        vm.awaitLabels(listOf("Notes", "Clock", "Camera Plus", "Maps"))

        // Select all (as the rows do, one update each), then one off.
        vm.uiState.value.items.forEach { vm.update(it.copy(isSelected = true)) }
        // After select-all, deselecting one row leaves exactly size minus one selected, so each
        // update replaces only the row it carries.
        vm.update(vm.uiState.value.items.first { it.label == "Clock" }.copy(isSelected = false))
        assertEquals(vm.uiState.value.items.size - 1, vm.uiState.value.items.count { it.isSelected })

        // The reload action after a package is removed drops it.
        shadowOf(context.packageManager).deletePackage("com.example.notes")
        // Sending on events makes the model reload, and the reload picks up the package removed
        // just above.
        vm.events.send(Unit)
        vm.awaitLabels(listOf("Clock", "Camera Plus", "Maps"))

        // The other type switches: updated system apps off, then user apps off.
        runBlocking { vm.settings.setPreference(PreferenceKeys.UPDATED_SYSTEM_APPS, false) }
        vm.awaitLabels(listOf("Clock", "Camera Plus"))
        runBlocking { vm.settings.setPreference(PreferenceKeys.USER_APPS, false) }
        vm.awaitLabels(listOf("Clock"))
    }
}
