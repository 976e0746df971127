// Stand-in for a Firebase component interface that gives its event dispatcher (the build cannot have Firebase).
package unnamed;

public interface DispatcherSource {
    SessionEventDispatcher getDispatcher();

    UnsupportedApp unsupported();
}
