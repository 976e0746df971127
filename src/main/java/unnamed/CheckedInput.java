package unnamed;

/** The inputs that TaggedFunction kind 25 passes through its check. */
public interface CheckedInput {
}
