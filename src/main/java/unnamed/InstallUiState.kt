/*
 * Immutable UI state for the install dialog: a null progress hides the progress part, and a null
 * result hides the result dialog.
 */
package unnamed

import android.net.Uri

/** The install dialog: its progress while running (null when none), and the last result. */
data class InstallUiState(@JvmField val progress: ProgressState?, @JvmField val result: ResultState?)

/** The outcome of an install. */
sealed class ResultState

/** The app [packageName] was installed. */
class SuccessResult(@JvmField val packageName: String?) : ResultState()

/**
 * A failed install; details decide how the dialog describes it.
 */
class FailureResult(@JvmField val packageName: String?, @JvmField val uri: Uri?, @JvmField val details: FailureDetails) : ResultState()

/** What the failure dialog tells about a failure. */
sealed class FailureDetails

/** A failure with the file it concerns and where it happened (0 copying, 2 the session). */
class DetailedFailure(@JvmField val uri: Uri?, @JvmField val message: String?, @JvmField val code: Int) : FailureDetails() {
    /**
     * A failure told by message alone: no file, and code -1, which matches neither 0 nor 2.
     */
    constructor(message: String?) : this(null, message, -1)
}

/**
 * A failure described only by its message, with no file or code.
 */
class SimpleFailure(@JvmField val message: String?) : FailureDetails()
