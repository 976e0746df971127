/*
 * Lets Java state machines call withContext directly, passing their own continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * withContext for the hand-written state machines, which pass their own continuation. block is a
 * suspend CoroutineScope.() -> T (a Function2 at run time).
 */
public final class ContextSwitcher {
    private ContextSwitcher() {
    }

    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        // Returns either the block's result or the coroutine-suspended marker, which the calling
        // state machine must pass up. A block that is not a Function2 fails with
        // ClassCastException.
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }
}
