package unnamed

import android.content.pm.PackageInstaller

/** An opened install session and its id. */
class SessionInfo(@JvmField val session: PackageInstaller.Session, @JvmField val sessionId: Int)
