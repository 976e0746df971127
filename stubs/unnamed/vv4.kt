// Stand-in for Firebase Sessions' SessionFirelogPublisherImpl (the build cannot have Firebase): its app, installations, settings and event logger, and whether a session is logged.
package unnamed

import com.google.firebase.installations.FirebaseInstallations

interface vv4 {
    /** The Firebase app. */
    val a: Any

    /** Firebase Installations, for the installation id. */
    val b: FirebaseInstallations

    /** The sessions settings: a() is the sampling rate. */
    val c: Settings

    /** The event logger: a(event) sends one session event. */
    val d: Logger

    /** Whether this session is logged (sessions enabled and sampled in). */
    suspend fun a(): Boolean

    interface Settings {
        fun a(): Double
    }

    interface Logger {
        fun a(event: sv4)
    }
}
