/*
 * Adds no members of its own. It only narrows Declaration to a separate type that callers can
 * check for.
 */
package unnamed;

public interface CompanionDeclaration extends Declaration {
}
