/*
 * Read-only view of a function declaration: its return type, type parameters, parameters,
 * overridden functions, visibility, name and suspend flag.
 */
package unnamed;

import java.util.List;

public interface FunctionDescriptor extends Declaration  {
    KotlinType getReturnType();

    List getTypeParameters();

    List getParameters();

    /** The functions this one overrides. */
    java.util.Collection getOverriddenDescriptors();

    Visibility getVisibility();

    Identifier getName();

    boolean isSuspend();
}
