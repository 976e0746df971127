/*
 * Deferred that adds awaitValue, a default method that passes its continuation straight to await
 * and returns that call's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

public interface SuspendValueProvider extends Deferred<Object> {
    default Object awaitValue(Continuation<? super Object> continuation) {
        return await(continuation);
    }
}
