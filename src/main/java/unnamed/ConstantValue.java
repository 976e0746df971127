package unnamed;

/** A compile-time constant initializer. */
public interface ConstantValue {
}
