/*
 * Coroutine scope whose context holds no elements, so it has no Job or dispatcher, and coroutines
 * launched from it have no parent job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stateless singleton. getCoroutineContext always returns the same EmptyCoroutineContext.INSTANCE.
 */
public final class EmptyScope implements CoroutineScope {
    public static final EmptyScope INSTANCE = new EmptyScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
