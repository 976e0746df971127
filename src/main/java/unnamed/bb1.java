package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

/** A drag-and-drop node; H and G link the child and target it dispatched to last. */
public final class bb1 extends Modifier.Node implements TraversableNode {
    public static final Object TRAVERSE_KEY = new Object();
    public bb1 H;
    public bb1 G;

    @Override
    public Object getTraverseKey() {
        return TRAVERSE_KEY;
    }
}
