/*
 * Forwards each message unchanged to the event channel given at construction.
 */
package unnamed

/** Where the app's code posts snackbar messages; MainActivity shows them (SettingsViewModel.createdEvents). */
class SnackbarHost(private val events: EventChannel<Any>) {
    fun show(message: SnackbarMessage) {
        events.send(message)
    }
}
