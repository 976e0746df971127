/*
 * A final SettingsBase subclass that is built either empty or from another SettingsBase.
 */
package unnamed;

public final class SettingsSnapshot extends SettingsBase {

    public SettingsSnapshot() {
        super();
    }

    public SettingsSnapshot(SettingsBase base) {
        super(base);
    }
}
