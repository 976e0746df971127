package unnamed;

/** A JVM type: an array, a primitive or an object type. */
public abstract class JvmTypeInfo {
}
