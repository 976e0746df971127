/*
 * Adds no members; it marks a DeclarationNode as a package fragment.
 */
package unnamed;

public interface PackageFragmentDecl extends DeclarationNode {
}
