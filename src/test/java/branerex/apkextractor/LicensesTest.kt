/*
 * Checks both outcomes of the licences screen's model. A successful read of the shipped list gives
 * LicensesLoaded, and an asset read that throws gives LicensesError. Dispatchers.Unconfined is
 * passed so each test can read uiState straight after construction without waiting.
 */
package branerex.apkextractor

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.License
import unnamed.LicensesError
import unnamed.LicensesLoaded
import unnamed.LicensesViewModel
import java.io.IOException

/** Job 10: the licences screen's data, read from the licence list the app ships. */
@RunWith(RobolectricTestRunner::class)
class LicensesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun loadsTheShippedLicences() {
        val state = LicensesViewModel(app, Dispatchers.Unconfined).uiState.value as LicensesLoaded
        val licenses = state.licenses.filterIsInstance<License>()
        // Equal counts show that every entry in the loaded list is a License and none is of
        // another kind.
        assertEquals(state.licenses.size, licenses.size)
        assertTrue(licenses.size > 50)
        assertTrue(License("AndroidX Compose UI", "Apache License 2.0") in licenses)
        assertTrue(License("Protocol Buffers Java Lite", "BSD 3-Clause License") in licenses)
    }

    /** The data can't be read (an IOException with no message): the error text is no_licenses_available. */
    @Test
    fun unreadableDataGivesTheErrorText() {
        // An Application that wraps the real context but whose getAssets throws. Only the asset
        // read fails, while string lookups for the error text still work.
        val unreadable = object : Application() {
            init { attachBaseContext(app as Context) }
            override fun getAssets(): AssetManager = throw IOException()
        }
        val state = LicensesViewModel(unreadable, Dispatchers.Unconfined).uiState.value as LicensesError
        assertEquals(app.getString(R.string.no_licenses_available), state.message)
    }
}
