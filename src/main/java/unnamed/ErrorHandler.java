/*
 * Coroutine exception handler, registered under a key the caller supplies, that discards every
 * exception passed to it. Failures routed here therefore leave no trace.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        // Exceptions are ignored.
    }

    public ErrorHandler(CoroutineContext.Key contextKey) {
        super(contextKey);
    }
}
