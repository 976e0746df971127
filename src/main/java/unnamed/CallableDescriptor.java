/*
 * getKind returns a plain int code, so callers compare it with the numbers listed below.
 */
package unnamed;

/** A callable's kind: 1 declaration, 2 fake override, 3 delegation, 4 synthesized. */
public interface CallableDescriptor {
    int getKind();
}
