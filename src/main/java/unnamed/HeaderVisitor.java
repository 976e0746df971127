/*
 * A mutable collector for a class's Kotlin metadata annotation arguments: visitor callbacks fill
 * the public fields, and those fields are read afterwards. The static map turns the old annotation
 * class ids into their header kind. IGNORE_OLD_METADATA is read once, when the class loads, so
 * changing the property later has no effect. arrayInto returns array visitors that write their
 * collected strings back into this object when the array ends.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/** What readHeader collects from a class's Kotlin metadata annotations before it builds the header. */
public final class HeaderVisitor {
    /** Old (pre-@Metadata) annotations are skipped when the system property kotlin.ignore.old.metadata is "true". */
    public static final boolean IGNORE_OLD_METADATA = "true".equals(System.getProperty("kotlin.ignore.old.metadata"));

    /** The old header annotations and the kind each stands for. */
    public static final Map<ClassId, KotlinClassHeader.Kind> HEADER_KINDS = new HashMap<>();

    static {
        // Each key is a top-level class id built from a fully qualified name, so a lookup matches
        // only an id with the same package and class name.
        HEADER_KINDS.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinClass")), KotlinClassHeader.Kind.CLASS);
        HEADER_KINDS.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinFileFacade")), KotlinClassHeader.Kind.FILE_FACADE);
        HEADER_KINDS.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClass")), KotlinClassHeader.Kind.MULTIFILE_CLASS);
        HEADER_KINDS.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClassPart")), KotlinClassHeader.Kind.MULTIFILE_CLASS_PART);
        HEADER_KINDS.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinSyntheticClass")), KotlinClassHeader.Kind.SYNTHETIC_CLASS);
    }

    /**
     * All fields start at the Java defaults (null and 0) and stay that way until a visitor assigns
     * them; they are public so the visitors and the header builder can reach them.
     */
    public int[] metadataVersion;
    public String extraString;
    public int extraInt;
    public String[] data;
    public String[] strings;
    public String[] incompatibleData;
    public KotlinClassHeader.Kind headerKind;

    /** Collects an annotation's string array into data or, with toStrings, into strings. */
    KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor arrayInto(boolean toStrings) {
        // The anonymous collector captures toStrings and writes into this visitor's fields, so it
        // has to finish before those fields are read.
        return new StringArrayCollector() {
            @Override
            protected void done(String[] values) {
                // A second array of the same kind replaces the first, and the array reference is
                // kept as it was given.
                if (toStrings) {
                    strings = values;
                } else {
                    data = values;
                }
            }
        };
    }
}
