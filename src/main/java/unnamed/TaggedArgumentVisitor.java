/*
 * Fills a HeaderVisitor from the arguments of a class's Kotlin metadata annotation as the
 * reflection loader walks them. Scalar arguments arrive through visit and are stored by name. The
 * two string arrays arrive through visitArray, which returns the header's own array visitor, with
 * the boolean telling d1 and d2 apart. Class literals, enums and nested annotations are skipped.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/** Reads the arguments of @kotlin.Metadata (k, mv, xs, xi, d1, d2) into a HeaderVisitor (kind 6). */
public final class TaggedArgumentVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    private final HeaderVisitor header;
    private final byte kind;

    public TaggedArgumentVisitor(HeaderVisitor header, byte kind) {
        this.header = header;
        this.kind = kind;
    }

    @Override
    public void visit(Name name, Object value) {
        // A null name cannot be matched, so the argument is dropped.
        if (name == null) {
            return;
        }
        switch (name.asString()) {
            case "k":
                // Each case checks the value's type first, so a value of an unexpected type leaves
                // the header field as it was instead of throwing ClassCastException.
                if (value instanceof Integer) {
                    header.headerKind = KotlinClassHeader.Kind.getById((Integer) value);
                }
                break;
            case "mv":
                if (value instanceof int[]) {
                    header.metadataVersion = (int[]) value;
                }
                break;
            case "xs":
                // An empty xs is treated as absent and leaves extraString unchanged.
                if (value instanceof String && !((String) value).isEmpty()) {
                    header.extraString = (String) value;
                }
                break;
            case "xi":
                if (value instanceof Integer) {
                    header.extraInt = (Integer) value;
                }
                break;
            default:
                break;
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
        // Returning null tells the reader not to descend into a nested annotation.
        return null;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        String argument = name != null ? name.asString() : null;
        if ("d1".equals(argument)) {
            return header.arrayInto(false);
        }
        if ("d2".equals(argument)) {
            return header.arrayInto(true);
        }
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
