// Stand-in for Firebase Crashlytics' settings JSON transform (the build cannot have Firebase): builds the settings from their JSON.
package unnamed;

import org.json.JSONObject;

public interface SettingsParser {
    CrashSettings parseSettings(TimeSource timeSource, JSONObject settingsJson);
}
