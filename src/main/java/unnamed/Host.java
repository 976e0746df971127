/*
 * Holds a context and a state that is assigned later, and checks that a state is ready before it
 * is used.
 */
package unnamed;

import android.content.Context;

/** The core a BaseViewModel component wraps: its context and its shared state. */
public final class Host {
    public final Context context;
    /**
     * Null until assigned; pass it to validate before reading it.
     */
    public HostState state;

    public Host(Context context) {
        this.context = context;
    }

    /** Fails unless the state exists and has been initialised. */
    public static void validate(HostState state) {
        // Null is checked first, so the second check can always read the state's flag and name its
        // class.
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!state.initialized) {
            throw new IllegalStateException("Component not initialized: " + state.getClass());
        }
    }
}
