// Stand-in for Firebase Crashlytics' analytics event logger (the build cannot have Firebase).
package unnamed;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(Bundle parameters);
}
