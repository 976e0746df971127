/*
 * A fixed set of Class objects for membership tests. HashSet.contains uses equals, so only these
 * exact classes match: Integer.class and int[].class are members, while int.class and any subclass
 * are not.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Annotation argument types that kotlin-reflect passes to AnnotationArgumentVisitor.visit as they are (boxed primitives, their arrays, String, Class). */
public final class SimpleVisitTypes {
    private SimpleVisitTypes() {
    }

    public static final Set<Class<?>> TYPES = new HashSet<>(Arrays.asList(
            Integer.class, Character.class, Byte.class, Long.class, Short.class, Boolean.class, Double.class,
            Float.class, int[].class, char[].class, byte[].class, long[].class, short[].class, boolean[].class,
            double[].class, float[].class, Class.class, String.class));
}
