/*
 * Base class holding a single immutable key object, compared when filtering.
 */
package unnamed;

/** An entry that ItemFilterCoroutine filters by key. */
public class ItemEntry {
    public final Object key;

    public ItemEntry(Object key) {
        this.key = key;
    }
}
