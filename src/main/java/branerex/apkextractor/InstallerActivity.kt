/*
 * Turns an install session's status intent into the system's confirmation screen. A first launch
 * and a re-delivered intent both go through one status check, and the activity finishes right
 * after either way, so it never stays on screen.
 */
package branerex.apkextractor

import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Receives the status of an install session committed by InstallSessionCoroutine (action
 * SESSION_API_PACKAGE_INSTALLATION, data = the installed file). When the system needs the user to
 * confirm, the confirmation screen is shown; the final status reaches the install flow through
 * its session callback.
 */
class InstallerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleStatus(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleStatus(intent)
    }

    private fun handleStatus(intent: Intent?) {
        // A missing status extra counts as STATUS_FAILURE, so only an explicit pending-user-action
        // status opens a screen. Any other status, or any other action, goes straight to finish.
        if (intent?.action == SESSION_API_PACKAGE_INSTALLATION &&
            intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE) == PackageInstaller.STATUS_PENDING_USER_ACTION
        ) {
            // The typed getParcelableExtra exists from API 33; older releases need the deprecated
            // untyped call.
            val confirmation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_INTENT)
            }
            if (confirmation != null) {
                startActivity(confirmation)
            }
        }
        finish()
    }

    companion object {
        const val SESSION_API_PACKAGE_INSTALLATION = "branerex.apkextractor.apis.content.SESSION_API_PACKAGE_INSTALLATION"
    }
}
