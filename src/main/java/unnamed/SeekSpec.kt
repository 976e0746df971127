/*
 * Lets a seek's velocity be queried at any play time, given its start, target and starting
 * velocity.
 */
package unnamed

/** The animation spec of a seek: gives the velocity at a point of its play time. */
interface SeekSpec {
    fun velocityAt(playTimeNanos: Long, start: FloatVector, target: FloatVector, startVelocity: FloatVector): FloatVector
}
