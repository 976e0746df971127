package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmptyCheckAction implements Function0 {

    public final byte kind;

    public final String text;
    public final Function1 callback;
    public final Function0 onEmpty;

    public EmptyCheckAction(String text, Function1 callback, Function0 onEmpty, byte kind) {
        this.kind = kind;

        this.text = text;
        this.callback = callback;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Object invoke() {
        // Both kinds act alike. Non-empty text invokes callback with an empty string, and empty
        // text runs onEmpty instead. text must not be null. The result is always Unit.
        switch (kind) {
            case 0:
                if (this.text.length() > 0) {
                    this.callback.invoke("");
                } else {
                    this.onEmpty.invoke();
                }
                break;

            default:
                if (this.text.length() > 0) {
                    this.callback.invoke("");
                } else {
                    this.onEmpty.invoke();
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
