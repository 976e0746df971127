package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** The semantics key under which a selection handle's SelectionHandleInfo is published. */
public final class SelectionHandleSemantics {
    public static final SemanticsPropertyKey INFO_KEY = new SemanticsPropertyKey("SelectionHandleInfo", (parent, child) -> parent);

    private SelectionHandleSemantics() {
    }
}
