/*
 * Collects MainActivity's event flows and, depending on its kind byte, shows a snackbar or offers
 * to complete a downloaded in-app update. start launches update coroutines 1 and 3 in the
 * activity's lifecycle scope. It then feeds install-state changes and the update-info result into
 * the view model's started-events channel, where a collector of the update kind filters them.
 * Coroutines in lifecycleScope are cancelled when the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import branerex.apkextractor.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles MainActivity's one-shot events. Kind 0 (created events): a [SnackbarMessage] is shown in
 * the activity's snackbar host. Kind 1 (started events): a downloaded update ([AppUpdateInfo] or
 * [InstallState]) shows the "complete update" snackbar.
 */
class MainActivityCollector(
    private val activity: MainActivity,
    private val kind: Byte,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Only 0 is tested, so every other kind, not just 1, takes the update branch.
        when (kind.toInt()) {
            0 -> if (value is SnackbarMessage) {
                // showSnackbar suspends until the snackbar is dismissed or acted on, so the
                // collecting flow waits before taking the next event.
                activity.snackbarHostState.showSnackbar(value)
            }
            else -> when (value) {
                is AppUpdateInfo -> if (value.installStatus() == InstallStatus.DOWNLOADED) {
                    showCompleteUpdate(activity)
                }
                is InstallState -> if (value.installStatus() == InstallStatus.DOWNLOADED) {
                    showCompleteUpdate(activity)
                }
            }
        }
    }

    companion object {
        private fun showCompleteUpdate(activity: MainActivity) {
            // Launched in the activity's scope rather than run inline, so emit returns without
            // waiting for update coroutine 4 to finish.
            activity.lifecycleScope.launch(block = AppUpdateCoroutine(activity, null, 4.toByte()).asBlock())
        }

        /**
         * Starts MainActivity's event handling (created and started events) and the in-app update
         * check: call from MainActivity.onCreate.
         */
        @JvmStatic
        fun start(activity: MainActivity) {
            // Both coroutines start at once; neither waits for the other or for the listeners
            // registered below.
            activity.lifecycleScope.launch(block = AppUpdateCoroutine(activity, null, 1.toByte()).asBlock())
            activity.lifecycleScope.launch(block = AppUpdateCoroutine(activity, null, 3.toByte()).asBlock())
            val events = activity.viewModel.startedEvents
            // Every install-state change is sent as it is; the collector picks out DOWNLOADED.
            val listener = InstallStateUpdatedListener { state -> events.send(state) }
            activity.appUpdateManager.registerListener(listener)
            // The first update info also goes through the channel, so an update that had already
            // finished downloading is offered as well.
            activity.appUpdateManager.appUpdateInfo.addOnSuccessListener { info -> events.send(info) }
        }
    }
}
