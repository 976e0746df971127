/*
 * Describes one value parameter of a function: its position, its default-value, vararg and
 * crossinline flags, and a link to the descriptor it was copied from. The owning function is its
 * container, and its overridden parameters are found by taking the same position in each function
 * the owner overrides. Copies made through createCopy start a fresh chain of originals, and
 * substitution accepts only an empty substitution.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public class ValueParameterDescriptorImpl
        extends VariableDescriptorBase
        implements ParameterDescriptor {
    public final int index;
    public final boolean hasDefaultValue;
    public final boolean isVararg;
    public final boolean isCrossinline;
    public final KotlinType varargElementType;

    public final ValueParameterDescriptorImpl original;

    public ValueParameterDescriptorImpl(FunctionDescriptor containingDeclaration,
                                        ValueParameterDescriptorImpl original,
                                        int index,
                                        Annotations annotations,
                                        Identifier name,
                                        KotlinType outType,
                                        boolean declaresDefaultValue,
                                        boolean isVararg,
                                        boolean isCrossinline,
                                        KotlinType varargElementType,
                                        SourceElement source) {
        super(containingDeclaration, annotations, name, outType, source);
        this.index = index;
        this.hasDefaultValue = declaresDefaultValue;
        this.isVararg = isVararg;
        this.isCrossinline = isCrossinline;
        this.varargElementType = varargElementType;

        // A null original makes this descriptor its own original, which ends the chain that
        // getOriginal walks.
        this.original = original == null ? this : original;
    }

    /**
     * Reports a default only when the flag is set and the owning function's kind is not 2;
     * createCopy passes this result, not the raw flag, to the copy.
     */
    public final boolean declaresDefaultValue() {
        return hasDefaultValue && ((CallableDescriptor) getFunctionContainer()).getKind() != 2;
    }

    @Override
    public final boolean isLateInit() {
        return false;
    }

    @Override
    public final FunctionDescriptor getFunctionContainer() {
        // Narrows the base container, which must be a FunctionDescriptor or the cast throws.
        return (FunctionDescriptor) super.getFunctionContainer();
    }

    @Override
    public final Object accept(Visitor visitor, Object data) {
        return visitor.visitValueParameterDescriptor(this, data);
    }

    /**
     * Builds an independent copy for a new owner, name and index. The null original makes the copy
     * its own original, and its source is NO_SOURCE. Annotations and type must be non-null.
     */
    public ValueParameterDescriptorImpl createCopy(
            FunctionDescriptor newOwner,
            Identifier newName,
            int newIndex
    )
    {
        return new ValueParameterDescriptorImpl(
                newOwner, null, newIndex, Objects.requireNonNull(getAnnotations()), newName,
                Objects.requireNonNull(getType()), declaresDefaultValue(), isVararg, isCrossinline,
                varargElementType, SourceElement.NO_SOURCE
        );
    }

    @Override
    public final ConstantValue getCompileTimeInitializer() {
        return null;
    }

    @Override
    public final ValueParameterDescriptor substitute(TypeSubstitutor substitutor) {
        // Only an empty substitution is supported. Any other throws.
        if (substitutor.substitution.isEmpty())
            return this;

        throw new UnsupportedOperationException();
    }

    @Override
    public final Visibility getVisibility() {
        return Visibilities.LOCAL;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Collection originalOverriddenDescriptors = getFunctionContainer().getOverriddenDescriptors();
        // Presizes the list to the collection's size, or to 10 when the value is not a Collection.
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(originalOverriddenDescriptors, 10));

        // Each overridden function contributes its parameter at the same position.
        for (FunctionDescriptor descriptor : (Iterable<FunctionDescriptor>) originalOverriddenDescriptors) {
            // Each overridden function must have a parameter at this index, and it must be a
            // ValueParameterDescriptorImpl, or get or the cast throws.
            destination.add((ValueParameterDescriptorImpl) descriptor.getParameters().get(index));
        }

        return destination;
    }

    @Override
    public final Declaration getContainingDeclaration() {
        return getFunctionContainer();
    }

    @Override
    public final ValueParameterDescriptorImpl getOriginal() {
        ValueParameterDescriptorImpl original = this.original;
        // Follows the original links recursively until it reaches a descriptor that is its own
        // original.
        return original == this ? this : original.getOriginal();
    }

    @Override
    public final ValueParameterDescriptor getOriginalDescriptor() {
        return getOriginal();
    }

}
