/*
 * Holds the log tag string for window bounds messages.
 */
package unnamed;

public final class WindowMetricsLog {
    public static final String TAG = "WindowBoundsHelper";

    private WindowMetricsLog() {
    }
}
