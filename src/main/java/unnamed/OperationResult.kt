package unnamed

import android.net.Uri

/**
 * Outcome of writing one backup file into the chosen folder.
 */
sealed class OperationResult

/** The file was written; value is its document Uri. */
class OperationSuccess(@JvmField val value: Uri) : OperationResult()

/** The file could not be written. */
class OperationFailure(@JvmField val error: Throwable) : OperationResult()
