package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ResultObserver(
    private val deepPress: Ref.BooleanRef,
    private val trackedChange: Ref.ObjectRef<PointerInputChange>,
    private val currentChange: Ref.ObjectRef<PointerInputChange?>,
    completion: Continuation<Unit>?,
) {

    suspend fun AwaitPointerEventScope.invokeSuspend() {
        var done = false
        // Each check below only sets done, so the rest of the iteration still runs and updates
        // the pointer refs before the loop exits.
        while (!done) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.changes.all { it.changedToUpIgnoreConsumed() }) {
                done = true
            }
            if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                done = true
            }
            // This is the only place that sets the deep-press flag.
            if (event.classification == MotionEvent.CLASSIFICATION_DEEP_PRESS) {
                deepPress.element = true
                done = true
            }
            // Stop as well when a later pass consumed the event.
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                done = true
            }
            if (event.isPointerUp(trackedChange.element.id)) {
                // The tracked pointer is gone; follow another pressed one if there is any.
                val pressed = event.changes.firstOrNull { it.pressed }
                if (pressed != null) {
                    trackedChange.element = pressed
                    currentChange.element = pressed
                } else {
                    // No pressed pointer remains, so tracking ends.
                    done = true
                }
            } else {
                // Becomes null when the tracked pointer is missing from this event's changes.
                currentChange.element = event.changes.firstOrNull { it.id == trackedChange.element.id }
            }
        }
    }
}

/** True when the pointer is gone from the event or no longer pressed. */
private fun PointerEvent.isPointerUp(pointerId: PointerId): Boolean =
    changes.firstOrNull { it.id == pointerId }?.pressed != true
