/*
 * getOuterType is typed as Object, so the caller decides how to read the outer type.
 */
package unnamed;

/**
 * A class type that may be nested in an outer type.
 */
public interface ClassType {
    Object getOuterType();
}
