package unnamed;

/** A text handle's semantics: which handle, its packed position, its anchor and visibility. */
public final class SelectionHandleInfo {
    public final TextHandle handle;
    public final long position;
    public final SelectionHandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(TextHandle handle, long position, SelectionHandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
