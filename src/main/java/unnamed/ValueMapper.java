/*
 * Single-method mapping from one untyped value to another, supplied by the implementer.
 */
package unnamed;

/** Maps a value through map. */
public interface ValueMapper {
    Object map(Object value);
}
