/*
 * A ViewModel that runs installs in its own scope and exposes the resulting dialog state. Events
 * change the state only through the collector StateWorker kind 7, one at a time, in the order the
 * flow emits them. Clearing the result leaves the progress as it was.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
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

    /** Runs an install (InstallerContext.install or .view), applying each of its events to the UI state in order. */
    fun install(events: Flow<InstallEvent>): Job = viewModelScope.launch { events.collect(StateWorker(this@InstallViewModel, 7)) }

    /** Closes the result dialog. */
    fun dismissResult() {
        // copy keeps the progress field, so only the result is cleared.
        mutableUiState.value = mutableUiState.value.copy(result = null)
    }

    /**
     * Returns a snapshot of the current value; to follow later changes, observe mutableUiState
     * instead.
     */
    fun uiState(): InstallUiState = mutableUiState.value
}
