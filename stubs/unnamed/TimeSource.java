// Stand-in for Firebase Crashlytics' current-time provider (the build cannot have Firebase).
package unnamed;

public interface TimeSource {
}
