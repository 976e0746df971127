// Stand-in for Firebase Crashlytics' session settings (the build cannot have Firebase): how many custom exception events a session keeps.
package unnamed;

public final class SessionLimits {
    public final int maxCustomExceptionEvents;

    public SessionLimits(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
