/*
 * Wraps a list of constant values as a ConstantValue whose type is produced on request by a stored
 * function applied to the module. The computed type is tested against general arrays, primitive
 * arrays and the four unsigned array classes, then returned.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * An array constant: a ConstantValue holding a list of values, with its type computed for a module.
 */
public class ListBasedFunction extends ConstantValue<List> {

    /**
     * Maps a ModuleDescriptor to this constant's KotlinType; getType calls it on every request and
     * keeps no cached result.
     */
    public final Function1 delegate;

    public ListBasedFunction(List list, Function1 delegate) {
        super(list);
        this.delegate = delegate;
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        // Calling getClass() on a null module throws NullPointerException before the delegate
        // runs.
        module.getClass();
        // The cast means a delegate returning anything other than a KotlinType fails here with
        // ClassCastException.
        KotlinType type = (KotlinType) delegate.invoke(module);
        // the outcome of these checks does not change the result
        if (KotlinBuiltIns.isArray(type))
            return type;
        if (KotlinBuiltIns.isPrimitiveArray(type))
            return type;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(type.getConstructor(), StandardNames.FqNames.uByteArrayFqName.toUnsafe()))
            return type;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(type.getConstructor(), StandardNames.FqNames.uShortArrayFqName.toUnsafe()))
            return type;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(type.getConstructor(), StandardNames.FqNames.uIntArrayFqName.toUnsafe()))
            return type;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(type.getConstructor(), StandardNames.FqNames.uLongArrayFqName.toUnsafe()))
            return type;
        return type;
    }
}
