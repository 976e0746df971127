/*
 * Contract for a layout strategy. It fills caller-supplied int arrays for an arrangement, computes
 * offsets, reads each Measurable's size and alignment, and lays out a block of measurables into a
 * MeasureResult.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Measurable;

public interface LayoutEngine {
    void fillSizes(int itemCount, int[] out, int[] accumulated, Arrangement arrangement);

    long computeOffset(int itemCount, int padding, int gap, boolean isLast);

    int getSize(Measurable measurable);

    int getAlignment(Measurable measurable);

    MeasureResult layoutBlock(Measurable[] content, Arrangement arrangement, int[] positions, int availableSize, int crossSize, int[] strategy, int maxHeight, int index, int gap);
}
