package unnamed;

public final class DefaultFactoryHolder extends uq2 {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final pe5 defaultValue = new pe5(p30.w);

    public DefaultFactoryHolder(k43 k) {
        super(k);
    }
}
