/*
 * A final class with no members; it only implements Stateless.
 */
package unnamed;

public final class EmptyImpl implements Stateless {
}
