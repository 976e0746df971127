package unnamed;

import androidx.compose.runtime.MutableFloatState;

/** Holds the float state that TaggedFunction kind 14 sets to a fraction. */
public final class f50 {
    public final MutableFloatState P;

    public f50(MutableFloatState state) {
        this.P = state;
    }
}
