/*
 * Holds a shared equivalence function that answers false for every pair, even identical arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LambdaInstances {
    /** Callables compared through it are never equivalent. */
    public static final Function2<Object, Object, Boolean> CALLABLES_NOT_EQUIVALENT = (first, second) -> Boolean.FALSE;

    private LambdaInstances() {
    }
}
