/*
 * Captures every argument of one IconResolver.TextFieldContent call, so Compose can re-run that
 * call by itself when its recompose scope is invalidated, without recomposing its parent. Compose
 * invokes it with the current Composer. The call's changed flags are derived from the stored ones
 * on each re-run.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs IconResolver.TextFieldContent with the arguments of its last run when its scope is
 * recomposed.
 */
public final class TextFieldRestarter implements Function2<Composer, Integer, Unit> {
    public final IconResolver resolver;
    public final String text;
    public final Function2 innerTextField;
    public final Modifier modifier;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingContent;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final Function2 trailingContent;
    /**
     * The $changed bit mask of the original call, which tells the callee which arguments are known
     * to be unchanged.
     */
    public final int changed;

    public TextFieldRestarter(IconResolver resolver, String text, Function2 innerTextField, Modifier modifier, Function2 label, Function2 placeholder, Function2 leadingContent, Shape shape, TextFieldColors colors, PaddingValues contentPadding, Function2 trailingContent, int changed) {
        this.resolver = resolver;
        this.text = text;
        this.innerTextField = innerTextField;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingContent = leadingContent;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Setting the lowest bit asks TextFieldContent to run its body instead of skipping it.
        // updateChangedFlags adjusts the stored per-argument bits for a re-run.
        resolver.TextFieldContent(text, innerTextField, modifier, label, placeholder, leadingContent, shape, colors, contentPadding, trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
