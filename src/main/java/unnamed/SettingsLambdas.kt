package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.LocaleListCompat
import branerex.apkextractor.R
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import com.google.android.play.core.appupdate.AppUpdateManager

/** The settings screen's callbacks and effects (settingsScreen in MiscHelpersKt), by kind. */

/** Kind 26: whether a dialog is to be shown (its target is set). */
class TaggedStateLambda(private val dialogState: MutableState<Any?>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = dialogState.value != null
}

/** Kind 13: asks the update manager for the app's update; when one is available, the dialog offers it. */
class TaggedEffectBlock(
    private val updateManager: AppUpdateManager?,
    private val dialogState: MutableState<Any?>,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) dialogState.value = info
        }
    }
}

/** Kind 8: stores the chosen night mode. */
class TaggedModelSetter(private val model: SettingsModel, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        model.setThemeMode(value as Int)
    }
}

/** Kind 13: switches the app language ("default" follows the system) and shows the choice. */
class TaggedLocaleSetter(private val localeState: MutableState<Any?>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val tag = value as String
        localeState.value = tag
        AppCompatDelegate.setApplicationLocales(
            if (tag == "default") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(tag)
        )
    }
}

/** A bound reference to a one-argument SettingsModel setter (kind 26 setUseMaterialYou, 27 setCheckUpdateOnStart). */
class TaggedFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val model = boundReceiver as SettingsModel
        if (kind.toInt() == 26) model.setUseMaterialYou(value as Boolean) else model.setCheckUpdateOnStart(value as Boolean)
        return Unit
    }
}

/** A bound reference to SettingsModel.onDeleteFirebaseInstallationsId (kind 16). */
class TaggedFunctionReference0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (boundReceiver as SettingsModel).onDeleteFirebaseInstallationsId()
        return Unit
    }
}

/** Kind 14: opens the system's language settings of this app (from API 33), else its app details. */
class TaggedLauncherAction(
    private val launcher: ActivityResultLauncher<*>,
    private val settingsState: State<Any?>,
    private val kind: Byte,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Settings.ACTION_APP_LOCALE_SETTINGS else Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val intent = Intent(action, Uri.fromParts("package", PACKAGE_NAME, null))
        (launcher as ActivityResultLauncher<Intent>).launch(intent)
    }

    private companion object {
        const val PACKAGE_NAME = "com.example.apkextractor"
    }
}

/** Kind 11 opens this app's system settings page, kind 12 its store page. */
class TaggedContextAction(private val context: Context?, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val context = context ?: return
        val packageName = context.packageName
        val intent = if (kind.toInt() == 11) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.no_app_for_action), Toast.LENGTH_SHORT).show()
        }
    }
}

/** Kind 2, launched once when the settings screen enters composition; it does nothing. */
class StartupEffectBlock(private val kind: Int, continuation: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
