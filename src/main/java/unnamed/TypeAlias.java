/*
 * Marks a Declaration as a type alias; TypeCasts reads its name.
 */
package unnamed;

public interface TypeAlias extends Declaration {
}
