/*
 * A declaration that also exposes its type constructor, typed only as Object.
 */
package unnamed;

public interface ClassDecl extends DeclarationNode {
    Object getTypeConstructor();
}
