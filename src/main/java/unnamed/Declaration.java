/*
 * Interface for declarations that expose a name and a kind.
 */
package unnamed;

/**
 * A named declaration of some kind.
 */
public interface Declaration {
    Identifier getName();

    DeclarationKind getKind();
}
