/*
 * Builds the package source and the scanner from one context at construction and exposes them with
 * the settings for the app list.
 */
package unnamed

import android.content.Context

/** Where the installed-apps list comes from: the installed packages, the list settings, and the scanner that loads each app's row. */
class InstalledAppsProvider(context: Context, @JvmField val settings: SettingsRepository) {
    @JvmField val packageSource = InstalledPackagesSource(context)
    @JvmField val scanner = PackageScanner(AppScanEnvironment(ContextHolder(context)))
}
