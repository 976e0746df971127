/*
 * When invoked with a LazyListScope, adds two preference sections to the list. The first is the
 * swipe actions section, built from the start and end labels and their actions. The second is the
 * advanced section, built from the enabled flag, the swipe action, the threshold and the dismiss
 * action.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import branerex.apkextractor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds the swipe action sections and the advanced swipe action sections.
 */
public final class SwipeActionsSection
        implements Function1 {
    public final String startLabel;
    public final Function1 startAction;
    public final String endLabel;
    public final Function1 endAction;
    public final boolean swipeEnabled;
    public final Function1 swipeAction;
    public final float threshold;
    public final Function1 dismissAction;

    public SwipeActionsSection(String startLabel, Function1 startAction, String endLabel,
                               Function1 endAction, boolean swipeEnabled, Function1 swipeAction,
                               float threshold, Function1 dismissAction) {
        this.startLabel = startLabel;
        this.startAction = startAction;
        this.endLabel = endLabel;
        this.endAction = endAction;
        this.swipeEnabled = swipeEnabled;
        this.swipeAction = swipeAction;
        this.threshold = threshold;
        this.dismissAction = dismissAction;
    }

    /**
     * Sections appear in call order, so swapping the two calls reorders them in the list; the
     * argument must be a LazyListScope or the cast throws.
     */
    @Override
    public final Object invoke(Object o) {
        LazyListScope scope = (LazyListScope) o;
        PreferenceSections.section(scope, R.string.app_list_swipe_actions, new SwipeStartContent(startLabel, startAction, endLabel, endAction));
        PreferenceSections.section(scope, R.string.advanced_swipe_action_header, new SwipeEndContent(swipeEnabled, swipeAction, threshold, dismissAction));

        return Unit.INSTANCE;
    }
}
