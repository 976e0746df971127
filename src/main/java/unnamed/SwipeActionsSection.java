package unnamed;

import branerex.apkextractor.R;

/**
 * Adds the swipe action sections and the advanced swipe action sections.
 */
public final class SwipeActionsSection
        implements AppConfig {
    public final String startLabel;
    public final AppConfig startAction;
    public final String endLabel;
    public final AppConfig endAction;
    public final boolean swipeEnabled;
    public final AppConfig swipeAction;
    public final float threshold;
    public final AppConfig dismissAction;

    /**
     * Only stores the values; the sections are built when invoke runs.
     */
    public SwipeActionsSection(String startLabel, AppConfig startAction, String endLabel,
                               AppConfig endAction, boolean swipeEnabled, AppConfig swipeAction,
                               float threshold, AppConfig dismissAction) {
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
     * Adds the basic swipe section before the advanced one, so they appear in that order. The
     * first gets the labels and their actions; the second gets the enabled flag, swipe action,
     * threshold and dismiss action.
     */
    @Override
    public final Object invoke(Object o) {
        SectionScope $receiver = (SectionScope) o;
        PreferenceSections.section($receiver, R.string.app_list_swipe_actions, new SwipeStartContent(startLabel, startAction, endLabel, endAction));
        PreferenceSections.section($receiver, R.string.advanced_swipe_action_header, new SwipeEndContent(swipeEnabled, swipeAction, threshold, dismissAction));

        return Unit.INSTANCE;
    }
}
