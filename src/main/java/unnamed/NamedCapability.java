/*
 * Pairs a name with a kind byte. toString returns only the name, so printed output hides the kind.
 */
package unnamed;

/** A named capability of a module. */
public final class NamedCapability {
    public final String name;
    public final byte kind;

    public NamedCapability(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
