/*
 * A composable slot that draws a row's select-button icon. It passes its captured checked state to
 * ItemToggleIconContent with zero changed flags and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of a row's select button: the checked or unchecked icon. */
public final class ItemToggleIcon implements Function2 {
    private final MutableState checked;

    public ItemToggleIcon(MutableState checked) {
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        RowActionsKt.ItemToggleIconContent(this.checked, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
