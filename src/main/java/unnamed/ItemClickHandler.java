/*
 * A no-argument callback that, when invoked, passes its captured ListEntry to action and returns
 * Unit. This lets Kotlin code use it as a () -> Unit click handler for a reorderable row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A reorderable row's click: hands the row's entry to the row action. */
public final class ItemClickHandler implements Function0 {
    public final Function1 action;
    public final ListEntry entry;
    public final Function1 secondaryAction;

    public ItemClickHandler(Function1 action, ListEntry entry, Function1 secondaryAction) {
        this.action = action;
        this.entry = entry;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public Object invoke() {
        action.invoke(entry);
        return Unit.INSTANCE;
    }
}
