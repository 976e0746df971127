package unnamed;

/** Holds the value that TaggedFunction kind 4 maps. */
public final class ks1 {
    public final Object a;

    public ks1(Object a) {
        this.a = a;
    }
}
