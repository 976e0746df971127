/*
 * Declares a single callback that receives a new boolean flag value.
 */
package unnamed;

public interface SecondFlagSetter {
    void setFlag(boolean value);
}
