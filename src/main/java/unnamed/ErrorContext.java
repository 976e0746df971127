/*
 * A coroutine-context key told apart by kind; kind 1 prints as CompositionErrorContext, and other
 * kinds use the default toString.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ErrorContext implements CoroutineContext.Key {

    public final byte kind;

    public ErrorContext(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }
}
