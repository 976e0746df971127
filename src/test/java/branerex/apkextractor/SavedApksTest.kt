package branerex.apkextractor

import android.app.Application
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ApkDatabaseHolder
import unnamed.ApkListViewModel
import unnamed.AppDataStore
import unnamed.ListItem
import unnamed.RoomCalls
import unnamed.SavedApksQuery
import unnamed.SettingsStore
import unnamed.appViewModelFactory
import java.io.File

/** Job 5: the save folder synced into saved_apks when the saved-APK list loads. */
@RunWith(RobolectricTestRunner::class)
class SavedApksTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apks = File(app.filesDir, "apks")
    private val folder = File(app.filesDir, "storage")

    @Before
    fun setUp() {
        Device.installApps(app, apks)
        val tree = Device.storageFolder(folder)
        runBlocking { AppDataStore.get(app).edit { it[SettingsStore.SAVE_FOLDER] = tree.toString() } }
    }

    /** Opens the saved-APK list as the app creates it, and waits for its sync of the folder. */
    private fun openSavedApks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, appViewModelFactory(activity))[ApkListViewModel::class.java]
        runBlocking { withTimeout(30_000) { viewModel.refreshFlag.first { it } } }
    }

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
        assertEquals("com.example.notes", row.appName) // the test APK has no label: the package name stands for it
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
        assertEquals(emptyList<ListItem>(), rows(db))
    }
}
