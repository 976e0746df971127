/*
 * Caches four base package names from kotlin-reflect's StandardClassIds singleton in static
 * fields. They are read once, when the class is initialised, and stay the same afterwards. The
 * private constructor keeps the class from being instantiated.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds;

/** The kotlin packages that built-in ClassIds live in (kotlin-reflect's StandardClassIds.BASE_*_PACKAGE). */
public final class ClassPackages {
    public static final FqName KOTLIN = StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
    public static final FqName REFLECT = StandardClassIds.INSTANCE.getBASE_REFLECT_PACKAGE();
    public static final FqName COLLECTIONS = StandardClassIds.INSTANCE.getBASE_COLLECTIONS_PACKAGE();
    public static final FqName ANNOTATION = StandardClassIds.INSTANCE.getBASE_ANNOTATION_PACKAGE();

    private ClassPackages() {
    }
}
