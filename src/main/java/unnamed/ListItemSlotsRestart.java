/*
 * Calls ContentScenes.ListItemSlots again with the modifier, colours, tonal elevation and the five
 * content slots captured at construction, composing into the Composer passed in. This lets the
 * same row be composed again from its saved arguments. Each ComposableLambda slot is handed on
 * cast to Function2, and the method returns Unit.
 */
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemSlotsRestart implements Function2 {
    public final Modifier modifier;
    public final ListItemColors colors;
    public final float tonalElevation;
    public final ComposableLambda leading;
    public final ComposableLambda trailing;
    public final ComposableLambda headline;
    public final ComposableLambda overline;
    public final ComposableLambda supporting;

    public ListItemSlotsRestart(Modifier modifier, ListItemColors colors, float tonalElevation, ComposableLambda leading, ComposableLambda trailing, ComposableLambda headline, ComposableLambda overline, ComposableLambda supporting, int flags) {
        this.modifier = modifier;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.leading = leading;
        this.trailing = trailing;
        this.headline = headline;
        this.overline = overline;
        this.supporting = supporting;
    }

    /**
     * The Integer argument is only checked for null. The changed value passed on comes from
     * updateChangedFlags(14380033), not from changedArg, and all captured fields are forwarded in constructor order.
     */
    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(14380033);
        // Casting a null slot to Function2 succeeds, so any null slot reaches ListItemSlots as
        // null.
        ContentScenes.ListItemSlots(this.modifier, this.colors, this.tonalElevation, (Function2) this.leading, (Function2) this.trailing, (Function2) this.headline, (Function2) this.overline, (Function2) this.supporting, composer, changed);
        return Unit.INSTANCE;
    }
}
