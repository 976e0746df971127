/*
 * Pairs a loaded Java class with the KotlinClassHeader read from its metadata annotations; both
 * are fixed at construction.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

/** A loaded class with the Kotlin metadata header read from its annotations. */
public final class KotlinClassFile {
    public final Class<?> klass;
    public final KotlinClassHeader header;

    public KotlinClassFile(Class<?> klass, KotlinClassHeader header) {
        this.klass = klass;
        this.header = header;
    }
}
