/*
 * Static forwarders to kotlin-reflect's internal class helpers, one returning a class's ClassId
 * and the other its JVM descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** kotlin-reflect's class helpers, for Kotlin callers (its top-level functions are not visible to Kotlin). */
public final class ReflectClassUtils {
    private ReflectClassUtils() {
    }

    public static ClassId classIdOf(Class<?> klass) {
        // Delegates unchanged, so how arrays, primitives and local classes are handled is decided
        // by kotlin-reflect.
        return ReflectClassUtilKt.getClassId(klass);
    }

    /** The JVM descriptor of the class, for example "I" or "Ljava/lang/String;". */
    public static String descriptorOf(Class<?> klass) {
        return ReflectClassUtilKt.getDesc(klass);
    }
}
