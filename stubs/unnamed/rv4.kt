// Stand-in for Firebase Sessions' SessionDetails (the build cannot have Firebase): session id, first session id, session index, start time (us).
package unnamed

class rv4(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: Long)
