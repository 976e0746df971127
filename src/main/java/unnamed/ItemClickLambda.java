/*
 * A no-argument callback that, when invoked, passes its captured ListEntry to onClick and returns
 * Unit. This lets Kotlin code hold it as a () -> Unit row click, with the entry fixed when the
 * callback is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A list row's click: hands the row's entry to the list's click callback. */
public final class ItemClickLambda implements Function0 {
    public final ListEntry entry;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final byte kind;

    public ItemClickLambda(ListEntry entry, Function1 onClick, Function1 onLongClick, byte kind) {
        this.entry = entry;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onClick.invoke(entry);
        return Unit.INSTANCE;
    }
}
