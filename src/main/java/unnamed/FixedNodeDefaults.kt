/*
 * Holds the constant float 1.0 that each FixedNode starts its value at.
 */
package unnamed

/** The value every FixedNodeElement gives its node. */
object FixedNodeDefaults {
    const val VALUE: Float = 1.0f
}
