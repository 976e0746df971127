package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Where the installed-apps list comes from: the installed packages, the list settings, and the scanner that loads each app's row. */
class InstalledAppsProvider(context: Context, dataStore: DataStore<Preferences>) {
    @JvmField val settings = InstalledAppsSettings(dataStore)
    @JvmField val packageSource = InstalledPackagesSource(context)
    @JvmField val scanner = PackageScanner(AppScanEnvironment(ContextHolder(context)))
}
