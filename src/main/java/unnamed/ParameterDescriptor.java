/*
 * Collects what code reading a value parameter needs: where it is declared, what it overrides and
 * which descriptor it came from, plus visitor dispatch and type substitution.
 */
package unnamed;

import java.util.Collection;

/** What a value parameter descriptor answers. */
public interface ParameterDescriptor extends ValueParameterDescriptor {
    boolean isLateInit();

    FunctionDescriptor getFunctionContainer();

    Object accept(Visitor visitor, Object data);

    ConstantValue getCompileTimeInitializer();

    ValueParameterDescriptor substitute(TypeSubstitutor substitutor);

    Visibility getVisibility();

    Collection getOverriddenDescriptors();

    Declaration getContainingDeclaration();

    ValueParameterDescriptor getOriginal();

    ValueParameterDescriptor getOriginalDescriptor();
}
