/*
 * Holds one source object. NONE is a fresh object, so only that exact instance equals it.
 */
package unnamed;

/** A factory made from one source; NONE is the source of the shared default. */
public final class DefaultFactory {
    public static final Object NONE = new Object();

    public final Object source;

    public DefaultFactory(Object source) {
        this.source = source;
    }
}
