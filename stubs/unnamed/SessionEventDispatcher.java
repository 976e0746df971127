// Stand-in for a Firebase event dispatcher (the build cannot have Firebase); instance is the default one.
package unnamed;

public final class SessionEventDispatcher {
    public static final SessionEventDispatcher instance = new SessionEventDispatcher();
}
