/*
 * A DeclarationNode that also reports isExpect as a boolean.
 */
package unnamed;

public interface MemberDecl extends DeclarationNode {
    boolean isExpect();
}
