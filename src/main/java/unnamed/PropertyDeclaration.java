/*
 * A Declaration for a property that adds access to its extension receiver.
 */
package unnamed;

public interface PropertyDeclaration extends Declaration {
    /** The extension receiver, or null when there is none. */
    Object getAccessor();
}
