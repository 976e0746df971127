package unnamed

/** A set of ids as bit masks: bits of lowerBits and upperBits are offsets from offset; extraValues lie below it. */
class MaskHolder(
    @JvmField val upperBits: Long,
    @JvmField val lowerBits: Long,
    @JvmField val offset: Long,
    @JvmField val extraValues: LongArray?,
)
