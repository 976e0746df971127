package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Markers shared by the flow operator copies.
 */
object FlowOperators {
    /** Stands for "no value yet", so that a real null still counts as a value. */
    @JvmField
    val NULL_MARKER: Any = Any()

    /** [flow] as a state flow shared in [scope] under [started], [initial] until it emits. */
    @JvmStatic
    fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): ReadOnlyState =
        ReadOnlyState(flow.stateIn(scope, started, initial))
}
