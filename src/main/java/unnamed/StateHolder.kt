/*
 * Caches a store state in a MutableStateFlow. Only the no-argument constructor starts it with a
 * StoreState. After the IntArray constructor, getState and updateIfNewer throw ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder {

    @JvmField
    val state: MutableStateFlow<Any>

    constructor() {
        state = MutableStateFlow(UninitializedState())
    }

    constructor(size: Int) {
        state = MutableStateFlow(IntArray(size))
    }

    suspend fun runOnce(collector: FlowCollector<Any>): Nothing {
        // StateFlow.collect never completes normally, hence the Nothing return type.
        state.collect(collector)
    }

    fun getState(): StoreState {
        return state.value as StoreState
    }

    /** Replaces the cached state unless it holds data that is at least as new, or is final. */
    fun updateIfNewer(newState: StoreState): StoreState {
        while (true) {
            val current = state.value as StoreState
            // Example: a cached DataState of version 3 stays when the new state is version 3, and
            // is replaced by version 4.
            val updated = when (current) {
                is ReadErrorState, is UninitializedState -> newState
                is DataState -> if (newState.version <= current.version) current else newState
                is FinalState -> current
                is UnexpectedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            // On failure another writer won, so the choice is redone.
            if (state.compareAndSet(current, updated)) {
                return updated
            }
        }
    }
}
