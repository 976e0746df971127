package unnamed;

public final class FlowLayoutOverflowState {
    public final void measureOverflow(LayoutMeasurable layoutMeasurable, LayoutMeasurable layoutMeasurable2, long constraints) {
        long swapForOrientation = MiscHelpersKt.swapForOrientation(constraints, AxisOrientation.Horizontal);
        if (layoutMeasurable != null) {
            int width = layoutMeasurable.intrinsicWidth(PackedConstraints.maxHeight(swapForOrientation));
            long packed = OverflowResult.pack(width, layoutMeasurable.intrinsicHeight(width));
            new OverflowResult(packed);
        }
        if (layoutMeasurable2 != null) {
            int width2 = layoutMeasurable2.intrinsicWidth(PackedConstraints.maxHeight(swapForOrientation));
            long packed2 = OverflowResult.pack(width2, layoutMeasurable2.intrinsicHeight(width2));
            new OverflowResult(packed2);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FlowLayoutOverflowState && OverflowType.Clip == OverflowType.Clip;
    }

    public final int hashCode() {
        return OverflowType.Clip.hashCode() * 961;
    }

    public final String toString() {
        return "FlowLayoutOverflowState(type=" + OverflowType.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
