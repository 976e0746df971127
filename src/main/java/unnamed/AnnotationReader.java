/*
 * Walks the annotation type's declared methods and invokes each one on the instance to read its
 * value. Each value is reported to a Kotlin reflection argument visitor under the method's name,
 * and visitEnd is called once at the end.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** Feeds an annotation instance's arguments (read by reflection) to an argument visitor. */
public final class AnnotationReader {
    private AnnotationReader() {
    }

    public static void processArguments(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, java.lang.annotation.Annotation annotation, Class<?> annotationClass) {
        // getDeclaredMethods returns the methods in no set order, so the visitor gets the
        // arguments in no fixed order.
        for (Method method : annotationClass.getDeclaredMethods()) {
            Object value;
            try {
                value = method.invoke(annotation);
            } catch (ReflectiveOperationException e) {
                // Reflective failures are rethrown as an unchecked exception, which stops the
                // walk.
                throw new IllegalStateException(e);
            }
            Name name = Name.identifier(method.getName());
            // Only String arrays go through the array visitor. Every other value, other array
            // types included, is passed to visit as it is.
            if (value instanceof String[]) {
                KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor array = visitor.visitArray(name);
                // A null array visitor skips the array's elements entirely.
                if (array != null) {
                    for (String element : (String[]) value) {
                        array.visit(element);
                    }
                    array.visitEnd();
                }
            } else {
                visitor.visit(name, value);
            }
        }
        visitor.visitEnd();
    }
}
