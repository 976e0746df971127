/*
 * A no-argument callback that, when invoked, returns the coordinates from the captured layout
 * node's parent info. They are looked up at each call, not at construction.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function0;

/** Gives the coordinates of a layout node's parent (the lookahead scope's coordinates). */
public final class LayoutNodeCallback implements Function0 {
    public final LayoutNode node;
    public final byte kind;

    public LayoutNodeCallback(LayoutNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return node.getParentInfo().getCoordinates();
    }
}
