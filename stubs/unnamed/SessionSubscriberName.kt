// Stand-in for Firebase Sessions' SessionSubscriber.Name (the build cannot have Firebase).
package unnamed

enum class SessionSubscriberName { CRASHLYTICS, PERFORMANCE }
