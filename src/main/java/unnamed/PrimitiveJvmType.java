/*
 * Wraps a PrimitiveKind as a JvmTypeInfo; a null kind means void.
 */
package unnamed;

/** A primitive JVM type; a null primitive stands for void. */
public final class PrimitiveJvmType extends JvmTypeInfo {
    public final PrimitiveKind primitive;

    public PrimitiveJvmType(PrimitiveKind primitive) {
        this.primitive = primitive;
    }
}
