// Stand-in for Firebase Sessions' SessionEvent (the build cannot have Firebase): the session start's info and the app's info.
package unnamed

data class FirebaseSessionEvent(@JvmField val sessionData: FirebaseSessionInfo, @JvmField val applicationInfo: Any)
