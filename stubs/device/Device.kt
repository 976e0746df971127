// Stand-in for the device that the app runs on under Robolectric: installed apps backed by real APK files (built
// with Debian's aapt), and the storage folder that the folder picker hands back (FolderProvider).
package device

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.DocumentsContract
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

object Device {

    /** An app to install: splits are the names of its split APKs. */
    data class App(
        val packageName: String,
        val label: String,
        val versionName: String,
        val versionCode: Long,
        val splits: List<String> = emptyList(),
        val system: Boolean = false,
        val installer: String? = null,
        val updated: Boolean = false,
    )

    val apps = listOf(
        App("com.example.notes", "Notes", "1.2.0", 12, installer = "com.android.vending"),
        App("com.example.camera", "Camera Plus", "3.1", 31, splits = listOf("config.arm64_v8a", "config.xxhdpi")),
        App("com.example.clock", "Clock", "14", 140, system = true),
    )

    /** Builds a real APK for the package (and split) with aapt, in dir, its application labelled label. */
    fun buildApk(
        dir: File, packageName: String, split: String? = null, versionCode: Long = 1, versionName: String = "1", label: String,
    ): File {
        dir.mkdirs()
        val name = if (split == null) "base" else "split_$split"
        val manifest = File(File(dir, "$name-manifest").apply { mkdirs() }, "AndroidManifest.xml")
        manifest.writeText(
            """<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="$packageName"""" +
                (if (split != null) """ split="$split"""" else "") +
                """ android:versionCode="$versionCode" android:versionName="$versionName">""" +
                """<uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34"/><application android:label="$label"/></manifest>"""
        )
        val apk = File(dir, "$name.apk")
        /**
         * Unlike APKs installed on a device, these hold only a compiled manifest. aapt packages it
         * against the framework resources at that fixed path, which must exist on the machine
         * running the tests.
         */
        val process = ProcessBuilder(
            "aapt", "package", "-f", "-M", manifest.path,
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.path,
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "aapt failed: $output" }
        manifest.parentFile.deleteRecursively()
        return apk
    }

    /** Installs the apps, each with its APK files under root, into the package manager. */
    fun installApps(context: Context, root: File, list: List<App> = apps) {
        val pm = shadowOf(context.packageManager)
        for (app in list) {
            val dir = File(root, app.packageName)
            val base = buildApk(dir, app.packageName, null, app.versionCode, app.versionName, app.label)
            val splits = app.splits.map { buildApk(dir, app.packageName, it, app.versionCode, app.versionName, app.label) }
            val info = ApplicationInfo().apply {
                packageName = app.packageName
                name = app.label
                nonLocalizedLabel = app.label
                sourceDir = base.path
                publicSourceDir = base.path
                splitSourceDirs = splits.map { it.path }.toTypedArray().takeIf { it.isNotEmpty() }
                splitNames = app.splits.toTypedArray().takeIf { it.isNotEmpty() }
                flags = (if (app.system) ApplicationInfo.FLAG_SYSTEM else 0) or
                    (if (app.updated) ApplicationInfo.FLAG_UPDATED_SYSTEM_APP else 0)
                enabled = true
                minSdkVersion = 24
                targetSdkVersion = 34
            }
            val packageInfo = PackageInfo().apply {
                packageName = app.packageName
                versionName = app.versionName
                longVersionCode = app.versionCode
                applicationInfo = info
                splitNames = app.splits.toTypedArray()
                // Install times are fixed rather than real: every app has the same first install
                // time, and the last update time adds one day (86 400 000 ms) per version code.
                // Notes at 12 is therefore 1 036 800 000 ms later, and Clock at 140 is the latest.
                firstInstallTime = 1_700_000_000_000L
                lastUpdateTime = 1_700_000_000_000L + app.versionCode * 86_400_000L
            }
            pm.installPackage(packageInfo)
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            pm.addResolveInfoForIntent(main, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    packageName = app.packageName
                    name = "${app.packageName}.MainActivity"
                    applicationInfo = info
                    exported = true
                }
            })
            pm.addActivityIfNotPresent(ComponentName(app.packageName, "${app.packageName}.MainActivity"))
            if (app.installer != null) pm.setInstallSourceInfo(app.packageName, app.installer, app.installer)
        }
    }

    /** Registers FolderProvider over folder and returns the tree Uri that the folder picker hands back. */
    fun storageFolder(folder: File): Uri {
        folder.mkdirs()
        FolderProvider.folder = folder
        val info = ProviderInfo().apply {
            authority = FolderProvider.AUTHORITY
            exported = true
            grantUriPermissions = true
        }
        Robolectric.buildContentProvider(FolderProvider::class.java).create(info)
        return DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, FolderProvider.ROOT_DOC)
    }

    /** Answers the folder picker that the activity opened last with the tree Uri, as the user picking it. */
    fun pickFolder(activity: Activity, tree: Uri): Boolean {
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult ?: return false
        if (request.intent.action != Intent.ACTION_OPEN_DOCUMENT_TREE) return false
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(tree)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        return true
    }
}
