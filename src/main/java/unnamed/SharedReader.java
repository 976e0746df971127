/*
 * Holds one untyped reference, set once at construction and never changed.
 */
package unnamed;

/**
 * Selection info of one piece of text; delegate is its TextLayoutResult.
 */
public final class SharedReader {
    public final Object delegate;

    public SharedReader(Object delegate) {
        this.delegate = delegate;
    }
}
