// Stand-in for Firebase Sessions' SessionDetails (the build cannot have Firebase): session id, first session id, session index, start time (us).
package unnamed

class SessionDetails(@JvmField val sessionId: String, @JvmField val firstSessionId: String, @JvmField val sessionIndex: Int, @JvmField val sessionStartTimestampUs: Long)
