package unnamed

import android.net.Uri

/** What sharing the selected apps came to: nothing to share, or the URIs to send. */
sealed interface ShareState

/** The selection was empty. */
object NothingToShare : ShareState

/** URIs ready to go out in a SEND or SEND_MULTIPLE intent. */
sealed interface ShareRequest : ShareState

/** One file: shared with SEND. */
data class SingleApkShare(@JvmField val uri: Uri) : ShareRequest

/** Several files: shared with SEND_MULTIPLE. */
data class MultipleApkShare(@JvmField val uris: ArrayList<Uri>) : ShareRequest
