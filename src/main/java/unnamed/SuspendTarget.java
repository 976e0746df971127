/*
 * The single entry point through which a compiled suspend function is started or resumed with its
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of a compiled suspend function: execute runs (or resumes, when the continuation's
 * label has its sign bit set) the function with the given continuation.
 */
public interface SuspendTarget {
    Object execute(Continuation<Object> continuation);
}
