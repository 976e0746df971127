package unnamed;

/** The value a MotionState holds. */
public interface MotionValue {
}
