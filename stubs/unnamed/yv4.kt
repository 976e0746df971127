// Stand-in for Firebase Sessions' SessionInfo (the build cannot have Firebase).
package unnamed

data class yv4(
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val eventTimestampUs: Long,
    @JvmField val dataCollectionStatus: zx0,
    @JvmField val firebaseInstallationId: String,
    @JvmField val firebaseAuthenticationToken: String,
)
