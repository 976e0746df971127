/*
 * Tracks a transition's target, play time and running flag, which change only through its methods.
 * updateTarget starts the transition running and finishTransition stops it. Play time is set
 * separately.
 */
package unnamed

/** The transition a SeekController drives: its target state and play time. */
class TransitionDriver(initialState: Any?) {
    var targetState: Any? = initialState
        private set
    var playTimeNanos: Long = 0L
        private set
    var isRunning: Boolean = false
        private set

    fun updateTarget(state: Any?) {
        targetState = state
        isRunning = true
    }

    fun setPlayTimeNanos(playTimeNanos: Long) {
        this.playTimeNanos = playTimeNanos
    }

    fun finishTransition() {
        isRunning = false
    }
}
