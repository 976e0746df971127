// Stand-in for Firebase Sessions' SessionEvent (the build cannot have Firebase): the session start's info and the app's info.
package unnamed

data class sv4(@JvmField val sessionData: yv4, @JvmField val applicationInfo: Any)
