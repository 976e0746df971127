/*
 * Each class only holds the Context it is given. appDetailsViewModel in AppRoot builds them all
 * from the application context, and the launch and uninstall buttons start activities through
 * these contexts.
 */
package unnamed

import android.content.Context

// What the app details screen is given for its actions; each works through the context.

class AppsRepository(@JvmField val context: Context)

class ShareRepository(@JvmField val context: Context)

class LaunchRepository(@JvmField val context: Context)

class UninstallRepository(@JvmField val context: Context)

class InstallRepository(@JvmField val context: Context)

class IconRepository(@JvmField val context: Context)

class BackupRepository(@JvmField val context: Context)

class StorageRepository(@JvmField val context: Context)

class StatsRepository(@JvmField val context: Context)
