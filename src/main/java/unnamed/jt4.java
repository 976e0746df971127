package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** The semantics key under which a selection handle's it4 is published. */
public final class jt4 {
    public static final SemanticsPropertyKey a = new SemanticsPropertyKey("SelectionHandleInfo", (parent, child) -> parent);

    private jt4() {
    }
}
