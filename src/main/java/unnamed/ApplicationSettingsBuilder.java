/*
 * Holds the parts of an application event while it is being built, as public mutable fields.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.List;

/** Builder of {@link ApplicationSettings}; setFields has bit 0 set once uiOrientation is set. */
public final class ApplicationSettingsBuilder {
    public CrashlyticsReport.Session.Event.Application.Execution execution;
    public List customAttributes;
    public List internalKeys;
    public Boolean background;
    public CrashlyticsReport.Session.Event.Application.ProcessDetails currentProcessDetails;
    public List appProcessDetails;
    public int uiOrientation;
    /**
     * Needed because uiOrientation is a primitive int, so a value of 0 cannot by itself tell unset
     * from set.
     */
    public byte setFields;
}
