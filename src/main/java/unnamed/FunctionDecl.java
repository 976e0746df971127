/*
 * Marker interface for a callable declaration that is a function; it adds no members.
 */
package unnamed;

public interface FunctionDecl extends CallableDecl {
}
