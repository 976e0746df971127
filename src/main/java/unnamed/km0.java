package unnamed;

/** The pair of states that TaggedFunction kind 12 switches on before building d40. */
public final class km0 {
    public final Object a;
    public final Object b;

    public km0(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
