package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

/** A border's reusable drawing objects: mask bitmap (a), its canvas (b), draw scope (c), path (d). */
public final class z60 {
    public ImageBitmap a;
    public Canvas b;
    public CanvasDrawScope c;
    public Path d;
}
