// Stand-in for Firebase Sessions' FirebaseSessionsDependencies (the build cannot have Firebase): the registered session subscribers.
package unnamed

class SessionsDependencies {
    private val subscribers = HashMap<SessionSubscriberName, Subscriber>()

    /** The registered subscribers by name; with no Firebase SDK installed there are none. */
    fun getRegisteredSubscribers(): Map<SessionSubscriberName, Subscriber> = subscribers

    /** A subscriber: its dataCollection tells whether its data collection is enabled. */
    class Subscriber(@JvmField val dataCollection: DataCollection)

    interface DataCollection {
        fun isEnabled(): Boolean
    }

    companion object {
        @JvmField
        val instance = SessionsDependencies()
    }
}
