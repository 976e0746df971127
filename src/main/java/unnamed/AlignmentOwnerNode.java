/*
 * The operations that alignment-line bookkeeping needs from a layout node: walking to its parent,
 * reaching its root placeable and its LayoutState, requesting measure or layout, and visiting its
 * children.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A node whose alignment lines LayoutState keeps: its parent, its root coordinator and its layout requests. */
public interface AlignmentOwnerNode {
    AlignmentOwnerNode getParent();

    AlignmentPlaceable getRoot();

    LayoutState getState();

    void markMeasure();

    void requestLayout();

    /** Integer.MAX_VALUE while the node is not placed. */
    int getPlaceOrder();

    /** Lays out the node's children. */
    void layoutChildren();

    /** Runs observer for each child node. */
    void addObserver(Function1 observer);
}
