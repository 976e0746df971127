/*
 * Lazy-list item content that renders SwipeStartRows from the two labels and two actions captured
 * when it was built, ignoring the item scope.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The item content of the swipe actions section: the start and end actions. */
public final class SwipeStartContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final String startLabel;
    public final Function1 startAction;
    public final String endLabel;
    public final Function1 endAction;

    public SwipeStartContent(String startLabel, Function1 startAction, String endLabel, Function1 endAction) {
        this.startLabel = startLabel;
        this.startAction = startAction;
        this.endLabel = endLabel;
        this.endAction = endAction;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // Changed flags of 0 are passed whatever this lambda received, so SwipeStartRows always
        // compares its arguments itself.
        SwipePreferenceRowsKt.SwipeStartRows(startLabel, startAction, endLabel, endAction, composer, 0);
        return Unit.INSTANCE;
    }
}
