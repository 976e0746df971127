/*
 * Static arithmetic on points packed into a long as the raw bits of two floats. pack, x and y
 * encode and decode the pair. transform maps a point through a column-major 4x4 matrix with a
 * perspective divide, and combine and apply add two packed pairs component by component.
 */
package unnamed;

/** Offset arithmetic on packed float pairs (x in the high 32 bits, y in the low). */
public final class AlignmentMath {
    private AlignmentMath() {
    }

    private static long pack(float x, float y) {
        // The mask stops a negative y's sign extension from overwriting the x bits in the high
        // word.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** Maps the point through a 4x4 column-major matrix. */
    public static long transform(long point, float[] m) {
        float px = x(point);
        float py = y(point);
        // w comes from the matrix's last row. A zero w gives an inverse of 0, so both coordinates
        // come out as 0 instead of dividing by zero.
        float w = m[3] * px + m[7] * py + m[15];
        float inverse = w == 0f ? 0f : 1f / w;
        return pack((m[0] * px + m[4] * py + m[12]) * inverse, (m[1] * px + m[5] * py + m[13]) * inverse);
    }

    /** The point moved by a packed float offset. */
    public static long combine(long point, long offset) {
        return pack(x(point) + x(offset), y(point) + y(offset));
    }

    /** The point moved by another packed float offset. */
    public static long apply(long offset, long point) {
        // The sum is the same as in combine, with the arguments in the other order.
        return pack(x(point) + x(offset), y(point) + y(offset));
    }
}
