/*
 * Implements PackageFragmentDecl with a single untyped, final fqName field set at construction.
 */
package unnamed;

public class PackageFragmentDeclImpl implements PackageFragmentDecl {
    public final Object fqName;

    public PackageFragmentDeclImpl(Object fqName) {
        this.fqName = fqName;
    }
}
