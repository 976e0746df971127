package unnamed;

import android.view.View;

/** Holds the compose view (an AndroidComposeView) whose window insets TaggedFunction kind 5 provides as rulers. */
public final class sb {
    public final View H;

    public sb(View view) {
        this.H = view;
    }
}
