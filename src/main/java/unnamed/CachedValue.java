/*
 * An immutable wrapper: once created, its value never changes.
 */
package unnamed;

/** The value CachedValueOwner caches, made from CachedValueOwner.source. */
public final class CachedValue {
    public final Object value;

    public CachedValue(Object value) {
        this.value = value;
    }
}
