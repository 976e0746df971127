/*
 * Immutable value for the application section of a crash report event: execution data, custom
 * attribute and internal key lists, a background flag, process details and UI orientation.
 * toBuilder copies all seven fields into a builder so that a changed copy can be made. equals and
 * hashCode cover the same seven fields in the same order. They dereference execution directly, so
 * it must be non-null, while the other reference fields may be null.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails;

import java.util.List;

public final class ApplicationSettings extends com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application {
    /**
     * Required. equals and hashCode call methods on it without a null check.
     */
    public final Execution execution;
    public final List customAttributes;
    public final List internalKeys;
    public final Boolean background;
    public final ProcessDetails currentProcessDetails;
    public final List appProcessDetails;
    /**
     * A primitive, so equals compares it with == and hashCode mixes it in as is.
     */
    public final int uiOrientation;

    public ApplicationSettings(Execution execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
        this.uiOrientation = uiOrientation;
    }

    /**
     * The builder gets the same List and object references, not copies, so mutating a list through
     * either one is visible to both.
     */
    public final ApplicationSettingsBuilder toBuilder() {
        ApplicationSettingsBuilder builder = new ApplicationSettingsBuilder();
        builder.execution = this.execution;
        builder.customAttributes = this.customAttributes;
        builder.internalKeys = this.internalKeys;
        builder.background = this.background;
        builder.currentProcessDetails = this.currentProcessDetails;
        builder.appProcessDetails = this.appProcessDetails;
        builder.uiOrientation = this.uiOrientation;
        builder.setFields = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application) {
            // Every field except execution is compared null-safely: two nulls match, and a null
            // never matches a non-null value.
            ApplicationSettings other = (ApplicationSettings) obj;
            return this.execution.equals(other.execution)
                    && (this.customAttributes == null ? other.customAttributes == null : this.customAttributes.equals(other.customAttributes))
                    && (this.internalKeys == null ? other.internalKeys == null : this.internalKeys.equals(other.internalKeys))
                    && (this.background == null ? other.background == null : this.background.equals(other.background))
                    && (this.currentProcessDetails == null ? other.currentProcessDetails == null : this.currentProcessDetails.equals(other.currentProcessDetails))
                    && (this.appProcessDetails == null ? other.appProcessDetails == null : this.appProcessDetails.equals(other.appProcessDetails))
                    && this.uiOrientation == other.uiOrientation;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same seed-and-multiply scheme as the other report models: start from execution's hash
        // XOR 1000003, then for each field XOR its hash and multiply by 1000003, letting int
        // overflow wrap.
        int hashCode = (this.execution.hashCode() ^ 1000003) * 1000003;
        List customAttributes = this.customAttributes;
        // A null field contributes 0. With customAttributes null, for example, the running value
        // is just hashCode multiplied by 1000003.
        int hashCode2 = (hashCode ^ (customAttributes == null ? 0 : customAttributes.hashCode())) * 1000003;
        List internalKeys = this.internalKeys;
        int hashCode3 = (hashCode2 ^ (internalKeys == null ? 0 : internalKeys.hashCode())) * 1000003;
        Boolean background = this.background;
        int hashCode4 = (hashCode3 ^ (background == null ? 0 : background.hashCode())) * 1000003;
        ProcessDetails currentProcessDetails = this.currentProcessDetails;
        int hashCode5 = (hashCode4 ^ (currentProcessDetails == null ? 0 : currentProcessDetails.hashCode())) * 1000003;
        List appProcessDetails = this.appProcessDetails;
        // uiOrientation is XORed in last, with no multiply after it.
        return (hashCode5 ^ (appProcessDetails != null ? appProcessDetails.hashCode() : 0)) * 1000003 ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        // Output opens with Application{ and lists fields in declaration order. Null fields print
        // as null.
        StringBuilder sb = new StringBuilder("Application{execution=");
        sb.append(this.execution);
        sb.append(", customAttributes=");
        sb.append(this.customAttributes);
        sb.append(", internalKeys=");
        sb.append(this.internalKeys);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", currentProcessDetails=");
        sb.append(this.currentProcessDetails);
        sb.append(", appProcessDetails=");
        sb.append(this.appProcessDetails);
        sb.append(", uiOrientation=");
        sb.append(this.uiOrientation);
        sb.append("}");
        return sb.toString();
    }
}
