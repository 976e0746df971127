/*
 * A subtype of Declaration that adds one getter, getAccessor.
 */
package unnamed;

public interface FunctionDeclaration extends Declaration {
    /** The extension receiver, or null when there is none. */
    Object getAccessor();
}
