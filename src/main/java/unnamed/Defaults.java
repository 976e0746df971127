/*
 * Holds a zero default constant; loading the class also constructs an IntBox(0).
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_VALUE = 0;

    static {
        new IntBox(0);
    }
}
