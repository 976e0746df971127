/*
 * Immutable one-field box; value is stored as given, null included.
 */
package unnamed;

/** Holds the value that TaggedFunction kind 4 maps. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
