/*
 * Subclasses return a string's encoded length; variant is fixed at construction and publicly
 * readable.
 */
package unnamed;

/**
 * Base of the UTF-8 length helpers; the variant byte picks how a subclass measures.
 */
public abstract class StringCodec {
    public final byte variant;

    public StringCodec(byte variant) {
        this.variant = variant;
    }

    public abstract int encodedLength(String string);
}
