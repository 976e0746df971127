/*
 * A single method that returns the handle position packed into a Long.
 */
package unnamed;

/** The cursor handle's position, as a packed Offset. */
public interface CursorHandlePosition {
    long position();
}
