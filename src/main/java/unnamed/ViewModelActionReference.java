/*
 * A no-argument function object that calls searchBarMode with an empty string on the bound view
 * model and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

/** SettingsViewModel::searchBarMode adapted to no arguments: opens the search bar with its default (empty) query. */
public final class ViewModelActionReference extends AdaptedFunctionReference implements Function0 {
    /**
     * The arguments go straight to AdaptedFunctionReference, which keeps the receiver plus the
     * name and signature details used for equality and display.
     */
    public ViewModelActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((SettingsViewModel) this.receiver).searchBarMode("");
        // Function0 must return an object, hence Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
