package unnamed;

/**
 * Base of SettingsSnapshot; it holds no state, so copying one from another copies nothing.
 */
public class SettingsBase {
    public SettingsBase() {
    }

    public SettingsBase(SettingsBase base) {
    }
}
