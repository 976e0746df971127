package unnamed

import kotlin.coroutines.Continuation

class CollectionTask(
    private val owner: Animatable<Float, *>,
    private val active: Boolean,
    private val target: AnimationSpec<Float>,
    private val callback: () -> Unit,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion) {
    private var resumed = false

    suspend fun invokeSuspend() {
        // The flag stops a second resume from restarting the animation; the callback runs after
        // animateTo returns.
        if (!resumed) {
            resumed = true
            val animatable = owner
            val targetValue = if (active) 1.0f else 0.0f
            animatable.animateTo(targetValue, target)
        }
        callback()
    }
}

class AnimatableTask(
    private val target: AnimatableFactory,
    private val active: Boolean,
    private val callback: SuspendFunction2?,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion) {

    suspend fun invokeSuspend() {
        val value = target.getValue() as PendingEvent? ?: return
        val source = callback
        val event = if (active) FinishedEvent(value) else CancelledEvent(value)
        if (source != null) {
            source.emit(event)
        }
        // Cleared only after emitting, so the same pending event is not reported twice.
        target.setValue(null)
    }
}
