/*
 * Supplies a current value on demand through current.
 */
package unnamed;

/** A source whose current value ValueSupplier hands out. */
public interface ValueSource {
    Object current();
}
