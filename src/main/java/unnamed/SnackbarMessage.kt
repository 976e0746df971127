package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/** A message for the app's snackbar host: optional action label, how long it stays, and its text. */
class SnackbarMessage @JvmOverloads constructor(
    override val actionLabel: String?,
    override val duration: SnackbarDuration,
    override val message: String,
    override val withDismissAction: Boolean = false,
) : SnackbarVisuals
