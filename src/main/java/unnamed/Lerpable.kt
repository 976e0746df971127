/*
 * Interpolation by fraction between two values; null marks an impossible pair.
 */
package unnamed

/** A value that can be interpolated towards another of its kind; null when it cannot. */
interface Lerpable {
    fun lerp(other: Lerpable?, fraction: Float): Lerpable?
}
