package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/** The settings screen's update source: the in-app update manager, or null while updates are not checked. */
typealias UpdateState = AppUpdateManager?

/** What the settings screen's dialog offers: the available update. */
typealias DialogTarget = AppUpdateInfo
