/*
 * toString reads source.current() on every call, so the text follows later changes, and a null
 * value prints as null.
 */
package unnamed;

/** A read view of a ValueSource: its value is the source's current one. */
public final class SourceView {
    public final ValueSource source;

    public SourceView(ValueSource source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return String.valueOf(source.current());
    }
}
