/*
 * Interface for anything that takes one boolean flag through setFlag.
 */
package unnamed;

public interface FirstFlagSetter {
    void setFlag(boolean value);
}
