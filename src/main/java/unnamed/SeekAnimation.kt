/*
 * Holds the mutable bookkeeping of one seek animation, which SeekController's frame loop advances
 * and clears when it is done.
 */
package unnamed

/** The seek animation of a SeekController: the fraction animates from startValue to 1. */
class SeekAnimation {
    var spec: SeekSpec? = null
    var isFinished: Boolean = false
    var startValue: Float = 0.0f
    val valueVector: FloatVector = FloatVector(0.0f)
    var velocity: FloatVector? = null
    var progressNanos: Long = 0L
    var durationNanos: Long = 0L
    var remainingNanos: Long = 0L
}
