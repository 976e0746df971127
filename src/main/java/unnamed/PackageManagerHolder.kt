package unnamed

import android.content.pm.PackageManager

/** The package manager that AppListHelpers.loadAppInfos reads the apps' details from. */
class PackageManagerHolder(@JvmField val packageManager: PackageManager)
