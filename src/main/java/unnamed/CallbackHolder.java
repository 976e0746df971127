/*
 * A mutable slot: ref starts null and can be swapped without replacing the holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A lookahead scope's holder of the function that gives its coordinates. */
public final class CallbackHolder {
    public Function0 ref;
}
