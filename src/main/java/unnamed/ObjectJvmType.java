/*
 * A JvmTypeInfo subtype that carries one immutable internal name string.
 */
package unnamed;

public final class ObjectJvmType extends JvmTypeInfo {
    public final String internalName;

    public ObjectJvmType(String internalName) {
        this.internalName = internalName;
    }
}
