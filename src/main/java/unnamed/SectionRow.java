/*
 * Adapts SectionItems.Row to the two-argument composable call form (composer and changed flags),
 * so a row can be passed wherever such a content lambda is expected.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The content of one settings-section row: a row that runs its handler when tapped. */
public final class SectionRow implements Function2 {
    public final Function0 handler;
    public final byte kind;

    public SectionRow(Function0 handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // shouldExecute decides from the low bits of changed whether the body must run; otherwise
        // the whole group is skipped and its slots stay as they were.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SectionItems.Row(handler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
