/*
 * A plain mutable holder with no logic of its own. Every field starts null, so the code that draws
 * the border must create each object before first use.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

/** A border's reusable drawing objects: mask bitmap, its canvas, draw scope and path. */
public final class BorderCache {
    public ImageBitmap imageBitmap;
    public Canvas canvas;
    public CanvasDrawScope drawScope;
    public Path path;
}
