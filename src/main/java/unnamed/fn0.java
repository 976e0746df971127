package unnamed;

/** Keeps the wf made from a on first use (TaggedFunction kind 19). */
public final class fn0 {
    public final Object a;
    public wf x;

    public fn0(Object a) {
        this.a = a;
    }
}
