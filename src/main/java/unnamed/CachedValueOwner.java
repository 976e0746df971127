/*
 * source never changes after construction. cached starts null, which marks that the value has not
 * been made yet.
 */
package unnamed;

/** Keeps the CachedValue made from source on first use (TaggedFunction kind 19). */
public final class CachedValueOwner {
    public final Object source;
    public CachedValue cached;

    public CachedValueOwner(Object source) {
        this.source = source;
    }
}
