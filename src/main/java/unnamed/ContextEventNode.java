/*
 * A modifier node that can read composition locals and holds one builder function. builder is
 * public and mutable, so the node can be updated in place rather than replaced.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import kotlin.jvm.functions.Function2;

/** A node that builds its content from an event and the current Context (builder). */
public final class ContextEventNode extends Modifier.Node implements CompositionLocalConsumerModifierNode {
    public Function2 builder;

    public ContextEventNode(Function2 builder) {
        this.builder = builder;
    }
}
