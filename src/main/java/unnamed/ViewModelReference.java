/*
 * A one-argument function object bound to a view model, where kind chooses the method that
 * receives the argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to a one-argument SettingsViewModel method: kind 20 = searchBarMode(String), kind 21 = actionMode(Boolean). */
public final class ViewModelReference extends FunctionReferenceImpl implements Function1 {
    private final byte kind;

    /**
     * kind selects the target in invoke and is fixed at construction.
     */
    public ViewModelReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
        // Kind 21 goes to actionMode, and every other kind, not only 20, goes to searchBarMode.
        // The argument is cast to match, so a value of the wrong type throws ClassCastException.
        if (this.kind == 21) {
            viewModel.actionMode((Boolean) value);
        } else {
            viewModel.searchBarMode((String) value);
        }
        return Unit.INSTANCE;
    }
}
