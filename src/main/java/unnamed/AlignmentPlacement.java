/*
 * Lookahead counterpart of AlignmentPlaceable. Its position is packed as ints, unlike the layer's
 * packed floats.
 */
package unnamed;

import java.util.Map;

/** A layer's lookahead placement: its packed int position and the alignment lines it provides. */
public abstract class AlignmentPlacement {
    /** Packed int position in the parent. */
    public long packed;

    public abstract Map getValueStore();

    public abstract int countFor(AlignmentProperty property);
}
