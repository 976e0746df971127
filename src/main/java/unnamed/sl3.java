package unnamed;

/** A value compared by its b part (TaggedFunction kind 13). */
public final class sl3 {
    public final Object b;

    public sl3(Object b) {
        this.b = b;
    }
}
