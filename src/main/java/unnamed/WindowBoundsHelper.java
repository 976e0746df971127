/*
 * Contract for computing an activity window's bounds, with a shared default instance held in
 * COMPANION.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Works out the bounds of an activity's window.
 */
public interface WindowBoundsHelper {
    /** The helper used where no other applies. */
    WindowBoundsHelper COMPANION = BoundsCalculators.LEGACY;

    Rect computeWindowBounds(Activity activity);
}
