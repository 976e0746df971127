/*
 * Immutable holder of one int index that tells an instance apart from the others.
 */
package unnamed;

/** One of a fixed set of instances, told apart by index. */
public final class IndexedSingleton {
    public final int index;

    public IndexedSingleton(int index) {
        this.index = index;
    }
}
