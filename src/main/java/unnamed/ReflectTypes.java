/*
 * Renders a reflection Type as a string. A class gives its binary name, and an array class gives
 * its innermost element name plus one pair of brackets per dimension. Any other Type gives its own
 * toString.
 */
package unnamed;

import java.lang.reflect.Type;

/** Type names as Kotlin's reflection prints them: arrays of classes as "Name[]". */
public final class ReflectTypes {
    private ReflectTypes() {
    }

    public static String typeToString(Type type) {
        if (type instanceof Class) {
            Class<?> cls = (Class<?>) type;
            if (cls.isArray()) {
                int dimensions = 0;
                // For example, int[][] unwraps twice to int and gives "int[][]", where
                // Class.getName would give "[[I".
                while (cls.isArray()) {
                    cls = cls.getComponentType();
                    dimensions++;
                }
                StringBuilder name = new StringBuilder(cls.getName());
                for (int i = 0; i < dimensions; i++) {
                    name.append("[]");
                }
                return name.toString();
            }
            return cls.getName();
        }
        return type.toString();
    }
}
