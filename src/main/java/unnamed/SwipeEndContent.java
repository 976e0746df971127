/*
 * Lazy-list item content that ignores its scope and incoming change flags and renders SwipeEndRows
 * from the four values captured at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The item content of the advanced swipe action section: the on/off switch and the threshold. */
public final class SwipeEndContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final boolean swipeEnabled;
    public final Function1 swipeAction;
    public final float threshold;
    public final Function1 dismissAction;

    public SwipeEndContent(boolean swipeEnabled, Function1 swipeAction, float threshold, Function1 dismissAction) {
        this.swipeEnabled = swipeEnabled;
        this.swipeAction = swipeAction;
        this.threshold = threshold;
        this.dismissAction = dismissAction;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // Changed flags of 0 are passed whatever this lambda received, so SwipeEndRows is never
        // told that any argument is unchanged.
        SwipePreferenceRowsKt.SwipeEndRows(swipeEnabled, swipeAction, threshold, dismissAction, composer, 0);
        return Unit.INSTANCE;
    }
}
