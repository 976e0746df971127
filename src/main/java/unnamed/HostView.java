/*
 * Immutable holder of a single Android view reference.
 */
package unnamed;

import android.view.View;

/** The view that LocalHostView.LOCAL provides. */
public final class HostView {
    public final View view;

    public HostView(View view) {
        this.view = view;
    }
}
