package unnamed;

/** Which text handle: the cursor or a selection end. */
public enum v22 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
