// Stand-in for Firebase Crashlytics' event recorder (the build cannot have Firebase).
package unnamed;

public interface EventRecorder {
    void recordEvent(String event, long timestamp);
}
