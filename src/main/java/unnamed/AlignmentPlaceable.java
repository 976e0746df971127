/*
 * Base for placed layers, linked through parent into a chain. A layer's offset uses
 * AlignmentMath's packed-float form, and its lookahead counterpart is reached through
 * getPlacement.
 */
package unnamed;

import java.util.Map;

/** A placed layer of an AlignmentOwnerNode: its offset in its parent, an optional transform, and the alignment lines it provides. */
public abstract class AlignmentPlaceable {
    public ScaleExtension extension;
    /** Packed float offset in the parent layer. */
    public long offset;
    /**
     * The parent layer, whose offset the chain adds when walking toward the root.
     */
    public AlignmentPlaceable parent;

    public abstract AlignmentPlacement getPlacement();

    public abstract Map getValueStore();

    public abstract int countFor(AlignmentProperty property);
}
