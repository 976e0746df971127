/*
 * Identifies which of the three handles a text interaction concerns.
 */
package unnamed;

/** Which text handle: the cursor or a selection end. */
public enum TextHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
