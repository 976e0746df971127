package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

/** The handle of a callable descriptor for overridable-group selection: the descriptor itself. */
public final class SelfHandle implements Function1 {
    public static final SelfHandle INSTANCE = new SelfHandle();

    @Override
    public final Object invoke(Object descriptor) {
        return (CallableDescriptor) descriptor;
    }
}
