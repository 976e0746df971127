/*
 * A declaration node for a type parameter: its position and its owning declaration.
 */
package unnamed;

public interface TypeParameterDecl extends DeclarationNode {
    int getIndex();

    DeclarationNode getContainingDeclaration();
}
