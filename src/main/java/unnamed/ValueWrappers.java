/*
 * Static helper that builds a kotlin Pair from a source and a value already read from it; nothing
 * is read here.
 */
package unnamed;

import kotlin.Pair;

/** Pairs a ValueSource with the value read from it. */
public final class ValueWrappers {
    private ValueWrappers() {
    }

    public static Pair<ValueSource, Object> wrap(ValueSource source, Object value) {
        return new Pair<>(source, value);
    }
}
