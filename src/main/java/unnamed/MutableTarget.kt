/*
 * Adapts mutation state and back-gesture progress for coroutine code. SettleLambda answers true
 * once a MutableTarget is no longer in progress, whatever flag it is given. AnimatableCollector
 * snaps an optional Animatable to each progress value it collects.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.flow.FlowCollector

/** A state changed by mutations of a given priority (compose-foundation's scrollable/draggable states): the members BackupNotificationContinuation body 1 uses. */
interface MutableTarget {
    suspend fun mutate(priority: MutatePriority)

    fun isInProgress(): Boolean
}

/** Predicate of body 1's wait: true once [target] is no longer in progress. */
class SettleLambda(private val target: MutableTarget) : suspend (Boolean) -> Boolean {
    override suspend fun invoke(flag: Boolean): Boolean = !target.isInProgress()
}

/** Writes each back-gesture progress into [animatable]. */
class AnimatableCollector(private val animatable: Animatable<Float, AnimationVector1D>?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A BackEventCompat gives its progress. Any other value must be a Float, or the cast
        // throws ClassCastException.
        val progress = if (value is BackEventCompat) value.progress else value as Float
        // snapTo jumps straight to the value with no animation. With a null animatable the value
        // is read and then dropped.
        animatable?.snapTo(progress)
    }
}
