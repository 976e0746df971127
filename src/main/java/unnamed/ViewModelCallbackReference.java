/*
 * A no-argument function object bound to a view model receiver; invoking it calls onReturnUiMode
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to a no-argument SettingsViewModel method: kind 12 = onReturnUiMode(). */
public final class ViewModelCallbackReference extends FunctionReferenceImpl implements Function0 {
    private final byte kind;

    /**
     * receiver must be a SettingsViewModel, because invoke casts it.
     */
    public ViewModelCallbackReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((SettingsViewModel) this.receiver).onReturnUiMode();
        // Unit.INSTANCE is returned because Function0 must return an object.
        return Unit.INSTANCE;
    }
}
