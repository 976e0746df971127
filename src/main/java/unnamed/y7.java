package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import kotlin.jvm.functions.Function2;

/** A node that builds its content from an event and the current Context (I = the builder). */
public final class y7 extends Modifier.Node implements CompositionLocalConsumerModifierNode {
    public Function2 I;

    public y7(Function2 builder) {
        this.I = builder;
    }
}
