/*
 * Wraps a packed long that measures text; static helpers split it into a unit type and a float
 * value, and describe formats it as "Unspecified", value plus ".sp", value plus ".em", or
 * "Invalid". equals and hashCode use the whole long, so equal floats with different units differ.
 */
package unnamed;

public final class TextUnit {
    public static final long unspecified;
    public static final TextUnitType[] unitTypes;
    // The unit type index sits in bits 32-39, the float value in the low 32 bits.
    public final long packed;

    public TextUnit(long packed) {
        this.packed = packed;
    }

    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    static {
        // Entry i holds i shifted left 32 bits, e.g. 2 becomes 8589934592, so each type's value
        // equals the masked bits used to look it up.
        TextUnitType[] types = new TextUnitType[3];
        types[0] = new TextUnitType(0L);
        types[1] = new TextUnitType(4294967296L);
        types[2] = new TextUnitType(8589934592L);
        unitTypes = types;
        unspecified = AutoBackupUtilsKt.packFloatBits(Float.NaN, 0L);
    }

    public static final long getUnitType(long packedValue) {
        // Masks bits 32 to 39 down to an index; an index above 2 has no entry in unitTypes and the
        // array access throws.
        return TextUnit.unitTypes[(int) ((packedValue & 0xff00000000L) >>> 32)].value;
    }

    public static String describe(long packedValue) {
        long unitType = getUnitType(packedValue);
        if (TextUnitType.isSame(unitType, 0L)) {
            return "Unspecified";
        }
        if (TextUnitType.isSame(unitType, 4294967296L)) {
            return getValue(packedValue) + ".sp";
        }
        if (TextUnitType.isSame(unitType, 8589934592L)) {
            return getValue(packedValue) + ".em";
        }
        return "Invalid";
    }

    public static final float getValue(long packedValue) {
        // Example: packed 0x141400000 gives unit index 1 and float 12.0, which describe prints as
        // "12.0.sp".
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit) {
            long otherPacked = ((TextUnit) other).packed;
            if (this.packed == otherPacked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return describe(packed);
    }
}
