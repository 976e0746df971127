/*
 * pack builds the long through IntSize(width, height), so read it back through IntSize to get
 * width and height.
 */
package unnamed;

import androidx.compose.ui.unit.IntSizeKt;

/**
 * A measured indicator size, packed as IntSize packs width and height.
 */
public final class OverflowResult {
    public final long packedSize;

    public OverflowResult(long packedSize) {
        this.packedSize = packedSize;
    }

    public static long pack(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }
}
