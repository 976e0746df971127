/*
 * Results go into the caller's outPositions array rather than a return value. The second overload
 * also receives the layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * An arrangement of items along one axis: the gap it puts between them, and their positions.
 */
public interface SpacedArrangement {
    float getSpacing();

    void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);

    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
