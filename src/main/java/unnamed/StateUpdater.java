/*
 * Pushes captured values into a shared StateModel and notifies the model's listener. Expansion is
 * synced first, with its own invalidate when it changes. The callbacks, the snackbar flag and the
 * current values of three flows are then written, and one update call hands the full model to the
 * renderer.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {
    public final StateModel model;
    public final boolean isExpanded;
    public final Function0 onBackClick;
    public final Function0 onMenuClicked;
    public final boolean snackbarVisible;
    public final Function0 onIncrement;
    public final Function0 onDecrement;
    public final FlowHolder configFlows;

    public StateUpdater(StateModel model, boolean isExpanded, Function0 onBackClick, Function0 onMenuClicked, boolean snackbarVisible, Function0 onIncrement, Function0 onDecrement, FlowHolder configFlows) {
        super();
        this.model = model;
        this.isExpanded = isExpanded;
        this.onBackClick = onBackClick;
        this.onMenuClicked = onMenuClicked;
        this.snackbarVisible = snackbarVisible;
        this.onIncrement = onIncrement;
        this.onDecrement = onDecrement;
        this.configFlows = configFlows;
    }

    @Override
    public final Object invoke() {
        StateModel model = this.model;
        boolean expanded = model.expanded;
        boolean isExpanded = this.isExpanded;
        // Only a real change of expanded triggers invalidate, so repeated calls with the same
        // value cause no extra invalidation.
        if(expanded != isExpanded) {
            model.expanded = isExpanded;
            ChangeListener listener = model.onChange;
            if(listener != null) {
                ((Renderer)listener.target).invalidate();
            }
        }

        // Callbacks are stored under the model's own names: onBackClick becomes onMenuStatus,
        // onIncrement becomes onPrimary, and onDecrement becomes onPinCallback.
        model.onMenuStatus = this.onBackClick;
        model.setSnackbarVisible(this.snackbarVisible);
        model.onPrimary = this.onIncrement;
        model.onPinCallback = this.onDecrement;
        FlowHolder flows = this.configFlows;
        // The flows are read at call time, so later emissions reach the model only on the next
        // invoke.
        Object config = flows.configFlow.getValue();
        List values = (List)flows.valuesFlow.getValue();
        List selected = (List)flows.selectedIdsFlow.getValue();
        model.config = config;
        model.values = values;
        model.selectedIds = selected;
        ChangeListener current = model.onChange;
        // Runs after every field is set, so the renderer sees config, values and selection
        // together; with no listener, the model is still updated.
        if(current != null) {
            ((Renderer)current.target).update(model);
        }

        return Unit.INSTANCE;
    }
}
