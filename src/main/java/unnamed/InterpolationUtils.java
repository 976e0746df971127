/*
 * Geometry helpers for offsets packed into a long, with x as float bits in the high 32 bits and y
 * in the low 32 bits. Both methods unpack, compute per axis, and repack the same way.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public abstract class InterpolationUtils {
    /**
     * Maps a fraction pair to a point inside target's bounding box as seen from source. For
     * example, fraction (0.5, 0.5) with left 10, right 30, top 0 and bottom 40 gives (20, 20).
     */
    public static final long fractionToOffset(LayoutCoordinates target, LayoutCoordinates source, long fraction) {
        Rect rect = source.localBoundingBoxOf(target, false);
        float left = rect.getLeft();
        float width = rect.getRight() - left;
        float x = Float.intBitsToFloat((int) (fraction >> 32)) * width + left;
        float top = rect.getTop();
        float height = rect.getBottom() - top;
        float y = Float.intBitsToFloat((int) (fraction & 0xffffffffL)) * height + top;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Per axis, this computes start + (stop - start) * fraction, so fraction 0 yields start and
     * fraction 1 yields stop.
     */
    public static final long lerp(long stop, long start, float fraction) {
        float stopX = Float.intBitsToFloat((int) (stop >> 32));
        int startXBits = (int) (start >> 32);
        float dx = (stopX - Float.intBitsToFloat(startXBits)) * fraction;
        float x = Float.intBitsToFloat(startXBits) + dx + 0.0F;
        float stopY = Float.intBitsToFloat((int) (stop & 0xffffffffL));
        int startYBits = (int) (start & 0xffffffffL);
        float dy = (stopY - Float.intBitsToFloat(startYBits)) * fraction;
        float y = Float.intBitsToFloat(startYBits) + dy + 0.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
