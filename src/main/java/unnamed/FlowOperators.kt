package unnamed

/**
 * Markers shared by the flow operator copies.
 */
object FlowOperators {
    /** Stands for "no value yet", so that a real null still counts as a value. */
    @JvmField
    val NULL_MARKER: Any = Any()
}
