/*
 * A composable slot, called with a Composer and the changed bitmask, that draws the captured
 * entry's label as plain text. It serves as the headline of a list row or a reorderable row.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A list row's headline (also a reorderable row's): the entry's label. */
public final class ItemHeadlineLambda implements Function2 {
    public final ListEntry entry;
    public final Function1 action;
    public final byte kind;

    public ItemHeadlineLambda(ListEntry entry, Function1 action, byte kind) {
        this.entry = entry;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits of changed equal to 2 mean the inputs are unchanged. If the composer may
        // also skip, the label is not drawn again and the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeInterop.PlainText(entry.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
