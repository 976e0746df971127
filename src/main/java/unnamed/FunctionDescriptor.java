package unnamed;

import java.util.List;

/**
 * Read-only view of a declared function's signature, visibility and suspend flag.
 */
public interface FunctionDescriptor extends Declaration  {
    KotlinType getReturnType();

    List getTypeParameters();

    List getParameters();

    Visibility getVisibility();

    String getName();

    boolean isSuspend();
}
