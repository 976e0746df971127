/*
 * Holds static checks on declarations; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

public final class DescriptorChecks {
    private DescriptorChecks() {
    }

    /** A callable declared inside another callable is local. */
    public static boolean isLocal(CallableDecl callable) {
        return callable.getContainingDeclaration() instanceof CallableDecl;
    }
}
