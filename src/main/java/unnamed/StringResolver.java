/*
 * Index-based lookup of a key and a string, with a validity check.
 */
package unnamed;

public interface StringResolver {
    boolean isValidIndex(int index);

    String getKey(int index);

    String getString(int index);
}
