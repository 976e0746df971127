/*
 * Maps an integer semantics node id to an untyped result chosen by the implementation.
 */
package unnamed;

/** Looks something up by a semantics node id. */
public interface NodeIdLookup {
    Object lookup(int id);
}
