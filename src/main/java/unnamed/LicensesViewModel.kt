/*
 * Exposes the licences screen's state as a MutableStateFlow that starts at LicensesLoading.
 * Creating the view model launches a SuspendTask in viewModelScope, which ends with the view
 * model. LicenseListLoader parses the assets file into name and licence pairs.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The licences screen: the open-source licences read from the app's assets, or an error message.
 */
class LicensesViewModel(
    @JvmField val application: Application,
    @JvmField val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AndroidViewModel(application) {
    @JvmField
    val uiState = MutableStateFlow<LicensesUiState>(LicensesLoading)

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = SuspendTask(this, null, 21) as suspend CoroutineScope.() -> Unit)
    }
}

sealed class LicensesUiState

object LicensesLoading : LicensesUiState()

class LicensesLoaded(@JvmField val licenses: List<*>) : LicensesUiState()

class LicensesError(@JvmField val message: String) : LicensesUiState()

/** One library and its licence, as listed in the assets file [LicenseListLoader.FILE]. */
data class License(@JvmField val name: String, @JvmField val license: String)

/**
 * Reads the licence list: one "library name<TAB>licence" line per library. Throws IOException
 * when the file can't be read.
 */
class LicenseListLoader(private val application: Application) : suspend () -> ArrayList<License> {
    override suspend fun invoke(): ArrayList<License> {
        val result = ArrayList<License>()
        // useLines closes the reader after the loop, also when a line throws. open throws
        // IOException if the asset is missing.
        application.assets.open(FILE).bufferedReader().useLines { lines ->
            for (line in lines) {
                // Lines that are empty or whitespace only are skipped.
                if (line.isBlank()) continue
                // Text before the first tab is the name and the rest is the licence, both trimmed;
                // "Foo\tApache 2.0" gives ("Foo", "Apache 2.0"). A line with no tab gives the
                // whole line as the name and an empty licence.
                val name = line.substringBefore('\t').trim()
                result.add(License(name, line.substringAfter('\t', "").trim()))
            }
        }
        return result
    }

    companion object {
        const val FILE = "licenses.txt"
    }
}
