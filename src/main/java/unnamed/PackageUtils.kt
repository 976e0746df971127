/*
 * Hides API-level differences when reading package details. TIRAMISU and later pass flag objects
 * and older releases pass int flags; R and later read the installer from install-source info, and
 * P and later read signing info. getPackageInfo and getApplicationInfo let NameNotFoundException
 * escape, while the installer and signature lookups turn failures into null.
 */
package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.security.MessageDigest

/**
 * PackageManager lookups that differ by API level.
 */
object PackageUtils {
    /** Throws NameNotFoundException when the package is not installed. */
    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }

    /** Throws NameNotFoundException when the package is not installed. */
    @JvmStatic
    fun getApplicationInfo(packageManager: PackageManager, packageName: String): ApplicationInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
        } else {
            packageManager.getApplicationInfo(packageName, 0)
        }

    @JvmStatic
    fun getVersionCode(info: PackageInfo): Long = PackageInfoCompat.getLongVersionCode(info)

    /** The installer's package name, or null when unknown. */
    @JvmStatic
    fun getInstallerPackageName(packageManager: PackageManager, application: ApplicationInfo): String? =
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(application.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(application.packageName)
            }
        } catch (_: Exception) {
            // Any exception, not just a missing package, gives null, so callers cannot tell an
            // unknown installer from a failed lookup.
            null
        }

    /**
     * The SHA-256 digest of the first signing certificate as colon-separated hex, or null when the
     * package has none.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignature(packageManager: PackageManager, application: ApplicationInfo): String? {
        val signatures = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = info.signingInfo ?: return null
                // With several signers, the APK contents signers are used; otherwise the
                // certificate history is used. Only its first element is hashed below.
                if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
            } else {
                packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNATURES).signatures
            }
        } catch (_: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught here; other failures reach the caller.
            null
        }
        // A null or empty signature array gives null.
        val first = signatures?.firstOrNull() ?: return null
        val digest = MessageDigest.getInstance("SHA-256").digest(first.toByteArray())
        // Each byte becomes two uppercase hex digits, even when negative, so a 32-byte digest
        // gives 32 pairs joined by 31 colons, 95 characters in all.
        return digest.joinToString(":") { "%02X".format(it) }
    }
}
