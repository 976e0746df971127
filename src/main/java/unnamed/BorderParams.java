/*
 * A mutable holder whose fields can be changed after construction. The constructor sets width,
 * brush and shape, while cache stays null until a BorderCache is assigned to it.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

/** A border's parameters (width in dp, brush, shape) and its drawing cache. */
public final class BorderParams {
    public BorderCache cache;
    public float width;
    public Brush brush;
    public Shape shape;

    public BorderParams(float width, Brush brush, Shape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
