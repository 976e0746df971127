package unnamed;

/** What TaggedFunction kind 12 returns: the input together with the km0 it switched on. */
public final class d40 {
    public final Object input;
    public final km0 owner;
    public final byte kind;

    public d40(Object input, km0 owner, byte kind) {
        this.input = input;
        this.owner = owner;
        this.kind = kind;
    }
}
