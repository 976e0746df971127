/*
 * A fixed-length float array with indexed reads and writes; its length is the number of
 * constructor arguments.
 */
package unnamed

/** A vector of floats, as the seek animation keeps its value and velocity. */
class FloatVector(vararg values: Float) {
    private val values: FloatArray = values

    /**
     * An index outside the values given to the constructor throws ArrayIndexOutOfBoundsException.
     */
    operator fun get(index: Int): Float = values[index]

    fun set(index: Int, value: Float) {
        values[index] = value
    }
}
