// Stand-in for Firebase Sessions' SessionEvents (the build cannot have Firebase): the application info of a Firebase app.
package unnamed

object SessionEvents {
    /** The Firebase app stands for its own application info here. */
    @JvmStatic
    fun getApplicationInfo(firebaseApp: Any): Any = firebaseApp
}
