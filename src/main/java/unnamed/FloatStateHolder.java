/*
 * Wraps one mutable Compose float state so that it can be handed around and written through this
 * holder.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

/** Holds the float state that TaggedFunction kind 14 sets to a fraction. */
public final class FloatStateHolder {
    public final MutableFloatState state;

    public FloatStateHolder(MutableFloatState state) {
        this.state = state;
    }
}
