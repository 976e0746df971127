/*
 * An immutable shadow made of a packed color, a packed offset and a blur radius, with equality,
 * hashing and text output over all three fields.
 */
package unnamed;

public final class Shadow {

    public static final Shadow NONE;

    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Shadow)) {
            return false;
        }

        Shadow that = (Shadow) other;

        // Color and offset are compared through their helper functions, and the blur radius with
        // plain float equality.
        return ColorOps.equalColor(this.color, that.color)
                && OffsetOps.equalOffset(this.offset, that.offset)
                && this.blurRadius == that.blurRadius;
    }

    @Override
    public final int hashCode() {
        // The hash is (h(color) * 31 + h(offset)) * 31 + h(blurRadius).
        int result = (Long.hashCode(this.color) * 31 + Long.hashCode(this.offset)) * 31;
        return Float.hashCode(this.blurRadius) + result;
    }

    @Override
    public final String toString() {
        String colorStr = ColorOps.format(this.color);
        String offsetStr = OffsetOps.format(this.offset);

        return "Shadow(color=" + colorStr
                + ", offset=" + offsetStr
                + ", blurRadius=" + this.blurRadius + ")";
    }

    static {
        // NONE has a zero offset and a zero blur radius.
        NONE = new Shadow(ColorOps.ofColor(0xFF000000L), 0L, 0.0f);
    }
}
