/*
 * One static check that compares a declaration's kind with the given kind by identity.
 */
package unnamed;

public final class DeclarationChecks {
    private DeclarationChecks() {
    }

    public static boolean hasKind(Declaration declaration, DeclarationKind kind) {
        return declaration.getKind() == kind;
    }
}
