/*
 * Static bridge that lets Java code call Flow.first and pass its own continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Flow.first() for the hand-written state machines, which pass their own continuation. */
public final class FlowHelpers {
    private FlowHelpers() {
    }

    /**
     * Returns the first value, or COROUTINE_SUSPENDED if it has to wait; an empty flow ends with
     * NoSuchElementException.
     */
    public static Object first(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }
}
