/*
 * Holds one view reference, fixed at construction, for code that reads it later.
 */
package unnamed;

import android.view.View;

/** Holds the compose view (an AndroidComposeView) whose window insets TaggedFunction kind 5 provides as rulers. */
public final class ComposeViewHolder {
    public final View view;

    public ComposeViewHolder(View view) {
        this.view = view;
    }
}
