// Stand-in for a one-flag part of Firebase Crashlytics' settings (the build cannot have Firebase).
package unnamed;

public final class ToggleSettings {
    public final boolean enabled;

    public ToggleSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
