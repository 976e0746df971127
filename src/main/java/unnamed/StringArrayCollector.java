/*
 * A visitor for one annotation array argument. visit keeps String elements in arrival order, and
 * enums, class literals and nested annotations are ignored. visitEnd passes the collected strings
 * as an array to done, which subclasses implement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/** Collects the strings of an annotation array argument and hands them over at the end. */
abstract class StringArrayCollector implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    private final List<String> strings = new ArrayList<>();

    @Override
    public void visit(Object value) {
        // Values that are not Strings, such as an Integer element, are dropped silently, so done
        // can receive fewer entries than the array had.
        if (value instanceof String) {
            strings.add((String) value);
        }
    }

    @Override
    public void visitEnum(ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public void visitClassLiteral(ClassLiteralValue value) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        return null;
    }

    @Override
    public void visitEnd() {
        done(strings.toArray(new String[0]));
    }

    protected abstract void done(String[] values);
}
