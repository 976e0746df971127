// Stand-in for Firebase Sessions' SessionFirelogPublisherImpl (the build cannot have Firebase): its app, installations, settings and event logger, and whether a session is logged.
package unnamed

import com.google.firebase.installations.FirebaseInstallations

interface SessionFirelogPublisher {
    /** The Firebase app. */
    val firebaseApp: Any

    /** Firebase Installations, for the installation id. */
    val firebaseInstallations: FirebaseInstallations

    /** The sessions settings. */
    val sessionSettings: Settings

    /** The event logger: log(event) sends one session event. */
    val eventLogger: Logger

    /** Whether this session is logged (sessions enabled and sampled in). */
    suspend fun shouldLogSession(): Boolean

    interface Settings {
        fun samplingRate(): Double
    }

    interface Logger {
        fun log(event: FirebaseSessionEvent)
    }
}
