// Stand-in for Firebase Sessions' FirebaseSessionsDependencies (the build cannot have Firebase): the registered session subscribers.
package unnamed

class wo1 {
    private val subscribers = HashMap<ew4, Subscriber>()

    /** The registered subscribers by name; with no Firebase SDK installed there are none. */
    fun c(): Map<ew4, Subscriber> = subscribers

    /** A subscriber: a.j() tells whether its data collection is enabled. */
    class Subscriber(@JvmField val a: Collection)

    interface Collection {
        fun j(): Boolean
    }

    companion object {
        @JvmField
        val a = wo1()
    }
}
