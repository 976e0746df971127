/*
 * A composable slot, called with a Composer and the changed bitmask, that draws the entry's
 * package name as plain text. When the flags show its inputs unchanged and the composer allows
 * skipping, it jumps to the group's end instead of drawing again.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A list row's supporting line: the entry's package name. */
public final class ItemContentLambda implements Function2 {
    public final ListEntry entry;
    public final byte kind;

    public ItemContentLambda(ListEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeInterop.PlainText(entry.packageName, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
