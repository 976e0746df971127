// Stand-in for Firebase Sessions' SessionEvents (the build cannot have Firebase): the application info of a Firebase app.
package unnamed

object tv4 {
    /** The Firebase app stands for its own application info here. */
    @JvmStatic
    fun a(app: Any): Any = app
}
