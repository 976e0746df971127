/*
 * A final holder for the single key that entries are kept by.
 */
package unnamed;

/** The key that ItemFilterCoroutine keeps entries of. */
public final class ItemFilter {
    public final Object key;

    public ItemFilter(Object key) {
        this.key = key;
    }
}
