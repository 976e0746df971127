/*
 * Value object holding one nullable Integer, with equals, hashCode and toString based on that
 * Integer alone.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;

public final class ExternalProductRequestContext extends ExternalPRequestContext {
    public final Integer originAssociatedProductId;

    public ExternalProductRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPRequestContext) {
            ExternalProductRequestContext other = (ExternalProductRequestContext) obj;
            Integer id = this.originAssociatedProductId;
            // Two null ids count as equal, and a null never equals a non-null id.
            if (id == null) {
                return other.originAssociatedProductId == null;
            }
            return id.equals(other.originAssociatedProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer id = this.originAssociatedProductId;
        // 0xf4243 equals 1000003, the same seed the other models use. A null id therefore hashes
        // to exactly 1000003.
        return 0xf4243 ^ (id == null ? 0 : id.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is the parent's, ExternalPRequestContext, not this class's name.
        return "ExternalPRequestContext{originAssociatedProductId=" + originAssociatedProductId + "}";
    }
}
