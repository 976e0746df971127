/*
 * Marker type whose instances all compare equal to each other and share one constant hash code.
 */
package unnamed;

public final class EmptyMarker implements EqualityMarker {
    @Override
    public final boolean equals(
            Object other
    ) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1036831949;
    }
}
