package unnamed;

/** A function's value parameter. */
public interface ValueParameterDescriptor {
}
