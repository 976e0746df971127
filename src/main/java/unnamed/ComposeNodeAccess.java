/*
 * Static Java accessors over Compose UI's node tree. They go from a modifier node to its
 * coordinator, along the coordinator chain (tail, wrapped) to its layout node, and from a layout
 * node to its owner, its children and the head of its modifier-node chain; child and delegate walk
 * that chain further. Each method reads one accessor and returns the result, holding no state, so
 * calls can come in any order.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.Owner;

/**
 * Compose UI node internals that AppListHelpers reads (their Kotlin names are not visible outside
 * compose-ui; Java reaches their JVM accessors).
 */
public final class ComposeNodeAccess {
    /**
     * Only static members; no instance is ever made.
     */
    private ComposeNodeAccess() {
    }

    public static NodeCoordinator coordinator(Modifier.Node node) {
        return node.getCoordinator$ui_release();
    }

    public static Modifier.Node tail(NodeCoordinator coordinator) {
        return coordinator.getTail();
    }

    public static NodeCoordinator wrapped(NodeCoordinator coordinator) {
        return coordinator.getWrapped$ui_release();
    }

    public static LayoutNode layoutNode(NodeCoordinator coordinator) {
        return coordinator.getLayoutNode();
    }

    public static Owner owner(LayoutNode layoutNode) {
        return layoutNode.getOwner$ui_release();
    }

    public static boolean isDeactivated(LayoutNode layoutNode) {
        return layoutNode.isDeactivated();
    }

    public static MutableVector<LayoutNode> children(LayoutNode layoutNode) {
        return layoutNode.get_children$ui_release();
    }

    public static Modifier.Node head(LayoutNode layoutNode) {
        return layoutNode.getNodes$ui_release().getHead$ui_release();
    }

    public static int kindSet(Modifier.Node node) {
        return node.getKindSet$ui_release();
    }

    public static Modifier.Node child(Modifier.Node node) {
        return node.getChild$ui_release();
    }

    public static Modifier.Node delegate(DelegatingNode node) {
        return node.getDelegate$ui_release();
    }

    public static Object[] content(MutableVector<?> vector) {
        // This is the vector's backing array, so its length can exceed the vector's size. Entries
        // at index size and beyond are not elements, and reads should stop at size.
        return vector.content;
    }

    public static Modifier materializeModifier(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Whether a traversal of this node kind includes the node itself (the LayoutAware bit, 128). */
    public static boolean includeSelfInTraversal(int kind) {
        // 128 is 1 shl 7. For example, kind 129 includes that bit and kind 2 does not.
        return (kind & 128) != 0;
    }
}
