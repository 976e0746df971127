/*
 * A descriptor visitor with one visit method, whose data and result are both untyped.
 */
package unnamed;

/** Visits descriptors; data is passed through. */
public interface Visitor {
    Object visitValueParameterDescriptor(ValueParameterDescriptor descriptor, Object data);
}
