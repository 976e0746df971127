/*
 * Describes a JVM array type by the type of its elements.
 */
package unnamed;

public final class ArrayJvmType extends JvmTypeInfo {
    public final JvmTypeInfo elementType;

    public ArrayJvmType(JvmTypeInfo elementType) {
        this.elementType = elementType;
    }
}
