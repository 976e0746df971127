/*
 * Wraps one immutable int where an object reference is required.
 */
package unnamed;

/** An int held in an object. */
public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
