/*
 * Gives a declaration's source location, its name and the declaration that contains it.
 */
package unnamed;

public interface CallableDecl extends DeclarationNode {
    SourceElementInfo getSource();

    Identifier getName();

    DeclarationNode getContainingDeclaration();
}
