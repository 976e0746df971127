/*
 * resultCode is the ordinal: INCOMPATIBLE 0, OVERRIDABLE 1, CONFLICT 2. Reordering the constants
 * changes every code.
 */
package unnamed;

public enum OverrideResult {
    INCOMPATIBLE,
    OVERRIDABLE,
    CONFLICT;

    public int resultCode() {
        return ordinal();
    }
}
