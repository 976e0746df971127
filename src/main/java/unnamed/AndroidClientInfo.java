/*
 * Immutable value object carrying twelve device and build fields for the datatransport client-info
 * model, with equals, hashCode and toString built from all of them. The constructor stores each
 * argument as given. equals and hashCode then call methods on every field, so each field must be
 * non-null for those calls to succeed. Both walk the fields in the same declaration order, so
 * objects that are equal also have equal hashes.
 */
package unnamed;

public final class AndroidClientInfo extends com.google.android.datatransport.cct.internal.AndroidClientInfo {
    /**
     * sdkVersion is a boxed Integer, so equals compares it by value through Integer.equals rather
     * than by reference.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * No argument is checked here. A null passed in shows up later as a NullPointerException in
     * equals or hashCode.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof com.google.android.datatransport.cct.internal.AndroidClientInfo) {
            AndroidClientInfo other = (AndroidClientInfo) obj;
            // Fields are compared in declaration order, and the && chain stops at the first
            // mismatch, so no later field is read once one differs.
            return this.sdkVersion.equals(other.sdkVersion)
                    && this.model.equals(other.model)
                    && this.hardware.equals(other.hardware)
                    && this.device.equals(other.device)
                    && this.product.equals(other.product)
                    && this.osBuild.equals(other.osBuild)
                    && this.manufacturer.equals(other.manufacturer)
                    && this.fingerprint.equals(other.fingerprint)
                    && this.locale.equals(other.locale)
                    && this.country.equals(other.country)
                    && this.mccMnc.equals(other.mccMnc)
                    && this.applicationBuild.equals(other.applicationBuild);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash seeds with sdkVersion's hash XOR 1000003. For each later
        // field it multiplies by 1000003 and XORs in that field's hash, and int overflow wraps.
        // Changing the field order changes every hash.
        return (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003
                ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode())
                * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003
                ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode())
                * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
    }

    /**
     * Produces text such as AndroidClientInfo{sdkVersion=30, model=..., applicationBuild=...},
     * with fields in declaration order. A null field appears as the word null, because
     * StringBuilder.append prints null that way.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return sb.append(this.applicationBuild).append("}").toString();
    }
}
