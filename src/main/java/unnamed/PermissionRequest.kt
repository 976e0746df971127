/*
 * Wraps one runtime permission for Compose. rememberPermissionRequest registers a
 * RequestPermission launcher and keeps one PermissionRequest per permission and launcher across
 * recompositions. isGranted checks again with ContextCompat on every read, and
 * launchPermissionRequest starts the request whose answer reaches onResult.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** A runtime permission: whether it is granted, and a request for it whose answer goes to the callback given to [rememberPermissionRequest]. */
class PermissionRequest(
    val permission: String,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    val isGranted: Boolean
        get() = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun launchPermissionRequest() {
        launcher.launch(permission)
    }
}

@Composable
fun rememberPermissionRequest(permission: String, onResult: (Boolean) -> Unit): PermissionRequest {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    // The context is captured at creation and is not a key, so a new context alone keeps the old
    // object.
    return remember(permission, launcher) { PermissionRequest(permission, context, launcher) }
}
