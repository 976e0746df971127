package unnamed

import android.content.pm.PackageInstaller

/** First value of an install flow: the session is open and its callback registered. */
class SessionEvent(@JvmField val session: PackageInstaller.Session, @JvmField val sessionId: Int)
