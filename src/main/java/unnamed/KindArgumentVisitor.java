/*
 * Visits the arguments of an old-style Kotlin header annotation and copies them into a
 * HeaderVisitor. The version int array becomes metadataVersion and multifileClassName becomes
 * extraString. The data, filePartClassNames and strings arrays are read through visitors from
 * header.arrayInto. Class literal, enum and nested annotation arguments are ignored. Unknown names
 * or wrongly typed values are dropped.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/** Reads the arguments of the old header annotations (version, multifileClassName, data, strings) into a HeaderVisitor. */
public final class KindArgumentVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    private final HeaderVisitor header;

    public KindArgumentVisitor(HeaderVisitor header) {
        this.header = header;
    }

    @Override
    public void visit(Name name, Object value) {
        // A null name cannot be matched to any argument, so the value is skipped.
        if (name == null) {
            return;
        }
        String argument = name.asString();
        if ("version".equals(argument) && value instanceof int[]) {
            header.metadataVersion = (int[]) value;
        } else if ("multifileClassName".equals(argument) && value instanceof String) {
            header.extraString = (String) value;
        }
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteralValue value) {
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        return null;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        String argument = name != null ? name.asString() : null;
        // data and filePartClassNames share arrayInto(false), and only strings uses
        // arrayInto(true). Any other array name, or a null name, gets null.
        if ("data".equals(argument) || "filePartClassNames".equals(argument)) {
            return header.arrayInto(false);
        }
        if ("strings".equals(argument)) {
            return header.arrayInto(true);
        }
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
