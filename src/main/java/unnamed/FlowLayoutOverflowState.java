/*
 * Describes a flow-layout overflow setting whose type is always Clip and whose two collapse
 * thresholds are both zero, so every instance equals every other.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflow.OverflowType;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class FlowLayoutOverflowState {
    /**
     * For each non-null measurable, takes the minimum intrinsic width at the oriented maximum
     * height, then the minimum intrinsic height at that width, and packs the two into an
     * OverflowResult.
     */
    public final void measureOverflow(IntrinsicMeasurable layoutMeasurable, IntrinsicMeasurable layoutMeasurable2, long constraints) {
        long oriented = MiscHelpersKt.orientedConstraints(constraints, LayoutOrientation.Horizontal);
        if (layoutMeasurable != null) {
            int width = layoutMeasurable.minIntrinsicWidth(PackedConstraints.maxHeight(oriented));
            long packed = OverflowResult.pack(width, layoutMeasurable.minIntrinsicHeight(width));
            new OverflowResult(packed);
        }
        if (layoutMeasurable2 != null) {
            int width2 = layoutMeasurable2.minIntrinsicWidth(PackedConstraints.maxHeight(oriented));
            long packed2 = OverflowResult.pack(width2, layoutMeasurable2.minIntrinsicHeight(width2));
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
        // Equals Clip's hash multiplied by 31 twice, because the two zero-valued int fields add
        // nothing: ((h * 31) + 0) * 31 + 0 = h * 961.
        return OverflowType.Clip.hashCode() * 961;
    }

    public final String toString() {
        return "FlowLayoutOverflowState(type=" + OverflowType.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
