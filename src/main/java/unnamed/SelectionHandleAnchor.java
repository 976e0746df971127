package unnamed;

/** Where a selection handle is anchored. */
public enum SelectionHandleAnchor {
    Left,
    Middle,
    Right
}
