/*
 * Holds a WindowBoundsHelper that fills a new Rect with the default display's size, read through
 * the activity's window manager. The class is static-only.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class BoundsCalculators {
    /** Bounds from the display the activity's window is on. */
    public static final WindowBoundsHelper LEGACY = activity -> {
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    };

    private BoundsCalculators() {
    }
}
