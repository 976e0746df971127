/*
 * Two static factories for ObservableState. create starts at null with whatever policy it is
 * handed, while newState always uses the structural-equality policy.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

/** Makes ObservableStates (Compose's mutableStateOf, in this tree's own state class). */
public final class StateFactory {
    private StateFactory() {
    }

    /** A state holding null under the given policy. */
    public static ObservableState create(SnapshotMutationPolicy policy) {
        return new ObservableState(null, policy);
    }

    /** A state holding value under the structural-equality policy. */
    public static ObservableState newState(Object value) {
        return new ObservableState(value, MutationPolicies.STRUCTURAL);
    }
}
