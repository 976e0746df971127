/*
 * Hosts the Compose UI. View models are built by the app's own factory, MainActivityCollector is
 * started before the content is set, and the folder picker stores the chosen tree Uri in settings.
 * The picker is a property, so it is registered while the activity is constructed, before it can
 * reach STARTED.
 */
package branerex.apkextractor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.launch
import unnamed.AppDataStore
import unnamed.AppRoot
import unnamed.MainActivityCollector
import unnamed.SettingsViewModel
import unnamed.SettingsRepository
import unnamed.SettingsStore
import unnamed.appViewModelFactory

class MainActivity : AppCompatActivity() {

    /**
     * Overriding the default factory makes every by viewModels() here, including viewModel, go
     * through appViewModelFactory. It is lazy, so the factory is built on first use, once the
     * activity exists.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy { appViewModelFactory(this) }

    val viewModel: SettingsViewModel by viewModels()

    val snackbarHostState = SnackbarHostState()

    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /** The save-folder picker: the chosen folder is kept with a persistable permission and stored as the save folder. */
    val saveDirPicker: ActivityResultLauncher<Uri?> = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            // Taking the persistable read and write grant keeps access to the folder after the
            // app's process ends, so the stored Uri stays usable on later launches.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The write runs on lifecycleScope, so it is cancelled if the activity is destroyed
            // before it completes.
            lifecycleScope.launch { SettingsRepository(AppDataStore.get(this@MainActivity)).setPreference(SettingsStore.SAVE_FOLDER, uri.toString()) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started before setContent, so it is already running when AppRoot first composes.
        MainActivityCollector.start(this)
        setContent { AppRoot(this) }
    }
}
