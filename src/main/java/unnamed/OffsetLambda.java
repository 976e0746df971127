/*
 * Serves as a graphicsLayer block. invoke casts its argument to GraphicsLayerScope, sets
 * translationY to the offset, or to 0 when it is null, and always returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Moves a dragged row by its drag offset (none when the offset is null). */
public final class OffsetLambda implements Function1 {
    public final Float offset;
    public final byte kind;

    public OffsetLambda(Float offset, byte kind) {
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((GraphicsLayerScope) scope).setTranslationY(offset != null ? offset : 0.0F);
        return Unit.INSTANCE;
    }
}
