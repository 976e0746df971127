/*
 * Exposes a kotlin-reflect check as a static method that Kotlin callers can reach.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** kotlin-reflect's type helpers, for Kotlin callers (its top-level functions are not visible to Kotlin). */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** Whether values of the type are inline-class boxes a caller must unbox. */
    public static boolean needsUnboxing(KotlinType type) {
        // True for inline value class types such as UInt, whose values a caller must unbox.
        return InlineClassesUtilsKt.isInlineClassType(type);
    }
}
