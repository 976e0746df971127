package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/** The in-app update check as the settings screen sees it. */
sealed interface UpdateState

/** No check has run, or it found nothing. */
object UpdateIdle : UpdateState

/** An update is available; [manager] starts it from [info] through the update launcher. */
data class UpdateAvailable(@JvmField val info: AppUpdateInfo, @JvmField val manager: AppUpdateManager) : UpdateState
