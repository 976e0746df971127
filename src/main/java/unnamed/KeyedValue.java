/*
 * Holds a single immutable key by which instances are compared.
 */
package unnamed;

/** A value compared by its key (TaggedFunction kind 13). */
public final class KeyedValue {
    public final Object key;

    public KeyedValue(Object key) {
        this.key = key;
    }
}
