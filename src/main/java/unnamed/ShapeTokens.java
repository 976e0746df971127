/*
 * Resolves a ShapeKeyTokens entry, given by its ordinal, to the current theme's Shape; an ordinal
 * out of range throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

/** Material3 shape tokens, by ordinal, read from the composition's theme. */
public final class ShapeTokens {
    private ShapeTokens() {
    }

    public static Shape shapeFor(int token, Composer composer) {
        return ShapesKt.getValue(ShapeKeyTokens.values()[token], composer, 0);
    }
}
