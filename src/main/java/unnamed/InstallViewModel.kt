package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The installer screen: install events are folded into [mutableUiState] (progress dialog and
 * result) by StateWorker kind 7.
 */
class InstallViewModel : ViewModel() {
    @JvmField
    val mutableUiState = MutableStateFlow(InstallUiState(null, null))

    /** The file of the install in progress, set when it starts. */
    @JvmField
    var pendingInstall: Uri? = null

    /** The installer's events; each one is applied to the UI state in order. */
    @JvmField
    val events = MutableSharedFlow<InstallEvent>(extraBufferCapacity = 64)

    init {
        viewModelScope.launch { events.collect(StateWorker(this@InstallViewModel, 7)) }
    }

    fun uiState(): InstallUiState = mutableUiState.value
}
