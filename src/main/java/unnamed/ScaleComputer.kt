/*
 * Lets a scale computation on packed sizes be passed around as a single-method value.
 */
package unnamed

/** A content-scale computation on packed sizes (two Float halves in a Long), giving a packed scale factor. */
interface ScaleComputer {
    fun maxRatio(previous: Long, next: Long): Long
}
