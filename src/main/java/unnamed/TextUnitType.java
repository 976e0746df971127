/*
 * isSame compares two packed bit patterns for exact equality, so 1L << 32 matches only itself.
 */
package unnamed;

/** A TextUnit's unit, as the unit bits of the packed long (0 unspecified, 1L << 32 sp, 2L << 32 em). */
public final class TextUnitType {
    public final long value;

    public TextUnitType(long value) {
        this.value = value;
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
