package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CanvasDrawer implements Function2 {
    public final Modifier state;
    public final ListItemColors anchor;
    public final float value;
    public final ComposableLambda firstSlot;
    public final ComposableLambda secondSlot;
    public final ComposableLambda thirdSlot;
    public final ComposableLambda fourthSlot;
    public final ComposableLambda fifthSlot;

    public CanvasDrawer(Modifier state, ListItemColors anchor, float value, ComposableLambda firstSlot, ComposableLambda secondSlot, ComposableLambda thirdSlot, ComposableLambda fourthSlot, ComposableLambda fifthSlot, int flags) {
        this.state = state;
        this.anchor = anchor;
        this.value = value;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
    }

    /**
     * The Integer argument is only checked for null. The changed value passed on comes from
     * updateChangedFlags(14380033), not from obj2, and all captured fields are forwarded in constructor order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(14380033);
        ContentScenes.ListItemSlots(this.state, this.anchor, this.value, (Function2) this.firstSlot, (Function2) this.secondSlot, (Function2) this.thirdSlot, (Function2) this.fourthSlot, (Function2) this.fifthSlot, composer, changed);
        return Unit.INSTANCE;
    }
}
