package unnamed;

/** A text handle's semantics: which handle, its packed position, its anchor and visibility. */
public final class it4 {
    public final v22 handle;
    public final long position;
    public final ht4 anchor;
    public final boolean visible;

    public it4(v22 handle, long position, ht4 anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
