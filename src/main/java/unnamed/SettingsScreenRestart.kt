@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.android.play.core.appupdate.AppUpdateManager

/** Reruns settingsScreen with the same arguments when its scope is invalidated. */
class SettingsScreenRestart(
    private val model: SettingsModel,
    private val onNavigate: Function1<Any?, Unit>,
    private val onAppearanceClick: Function0<Unit>,
    private val onDisplayClick: Function0<Unit>,
    private val onLanguageClick: Function0<Unit>,
    private val onStorageClick: Function0<Unit>,
    private val onAboutClick: Function0<Unit>,
    private val onLicensesClick: Function0<Unit>,
    private val settingsLauncher: ActivityResultLauncher<*>,
    private val context: Context?,
    private val resources: Resources?,
    private val updateManager: AppUpdateManager?,
    private val updateLauncher: ActivityResultLauncher<*>?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        settingsScreen(
            model, onNavigate, onAppearanceClick, onDisplayClick, onLanguageClick, onStorageClick, onAboutClick,
            onLicensesClick, settingsLauncher, context, resources, updateManager, updateLauncher, composer,
            updateChangedFlags(changed or 1),
        )
    }
}
