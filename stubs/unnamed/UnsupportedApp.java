// Stand-in for the Firebase app type an unsupported accessor would return (the build cannot have Firebase).
package unnamed;

public final class UnsupportedApp {
}
