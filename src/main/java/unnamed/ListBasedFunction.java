package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * надстройка над ConstantValue (array constant: a list of values and the type computed for a module)
 */
public class ListBasedFunction extends ConstantValue<List> {

    public final Function1 delegate;

    public ListBasedFunction(List list, Function1 delegate) {
        super(list);
        this.delegate = delegate;
    }

    @Override
    public final KotlinType getType(ModuleDescriptor request) {
        request.getClass();
        KotlinType entity = (KotlinType) delegate.invoke(request);
        // the outcome of these checks does not change the result
        if (KotlinBuiltIns.isArray(entity))
            return entity;
        if (KotlinBuiltIns.isPrimitiveArray(entity))
            return entity;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(entity.getConstructor(), StandardNames.FqNames.uByteArrayFqName.toUnsafe()))
            return entity;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(entity.getConstructor(), StandardNames.FqNames.uShortArrayFqName.toUnsafe()))
            return entity;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(entity.getConstructor(), StandardNames.FqNames.uIntArrayFqName.toUnsafe()))
            return entity;
        if (KotlinBuiltIns.isTypeConstructorForGivenClass(entity.getConstructor(), StandardNames.FqNames.uLongArrayFqName.toUnsafe()))
            return entity;
        return entity;
    }
}
