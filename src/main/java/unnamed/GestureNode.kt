/*
 * A plain mutable holder: whoever runs the gesture writes the two flags, and GestureTask clears
 * pending as soon as it starts.
 */
package unnamed

import androidx.compose.foundation.MutatorMutex

/** What JobRunner runs a gesture for: one gesture at a time under [mutex], and whether one is running or pending. */
class GestureNode(@JvmField val tracker: GestureTracker) {
    @JvmField var running: Boolean = false
    @JvmField var pending: Boolean = false
    @JvmField val mutex = MutatorMutex()
}
