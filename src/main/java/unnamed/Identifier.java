/*
 * Immutable wrapper for a declaration name's text; toString gives the bare text.
 */
package unnamed;

/**
 * The name of a declaration.
 */
public final class Identifier {
    public final String text;

    public Identifier(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
