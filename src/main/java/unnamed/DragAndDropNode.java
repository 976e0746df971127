/*
 * Every instance returns the same TRAVERSE_KEY, so a traversal by that key visits all
 * drag-and-drop nodes and skips all other nodes.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

/** A drag-and-drop node; lastChild and lastTarget link the child and target it dispatched to last. */
public final class DragAndDropNode extends Modifier.Node implements TraversableNode {
    public static final Object TRAVERSE_KEY = new Object();
    public DragAndDropNode lastChild;
    public DragAndDropNode lastTarget;

    @Override
    public Object getTraverseKey() {
        return TRAVERSE_KEY;
    }
}
