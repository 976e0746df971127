package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** A state flow holding any value (SettingsViewModel's states). */
typealias MutableValueState = MutableStateFlow<Any?>

/** A read-only view of a state flow, like kotlinx's asStateFlow(). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyState(source: StateFlow<Any?>) : StateFlow<Any?> by source

object StateFlows {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableValueState = MutableStateFlow(value)
}

object SharingPolicies {
    /** Shared while subscribed, kept 5 s after the last subscriber leaves. */
    @JvmStatic
    fun defaultPolicy(): SharingStarted = SharingStarted.WhileSubscribed(5000)
}
