/*
 * Subclass of FactoryHolderBase that passes its key up, plus one shared static DefaultFactory
 * built from DefaultFactory.NONE.
 */
package unnamed;

public final class DefaultFactoryHolder extends FactoryHolderBase {
    public static final DefaultFactory defaultValue = new DefaultFactory(DefaultFactory.NONE);

    public DefaultFactoryHolder(Object key) {
        super(key);
    }
}
