// Stand-in for Firebase Sessions' SessionInfo (the build cannot have Firebase).
package unnamed

data class FirebaseSessionInfo(
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val eventTimestampUs: Long,
    @JvmField val dataCollectionStatus: DataCollectionStatus,
    @JvmField val firebaseInstallationId: String,
    @JvmField val firebaseAuthenticationToken: String,
)
