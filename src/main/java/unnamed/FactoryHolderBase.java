/*
 * Base class that keeps the key a holder was created for, fixed at construction.
 */
package unnamed;

/** Base of a holder created for one key. */
public abstract class FactoryHolderBase {
    public final Object key;

    public FactoryHolderBase(Object key) {
        this.key = key;
    }
}
