package unnamed

import kotlin.sequences.SequenceScope

// Emits the extra values first, then the offset of every set bit in the lower and upper masks.
private suspend fun SequenceScope<Long>.emitBits(holder: MaskHolder) {
    val upperBits = holder.upperBits
    val offset = holder.offset
    val lowerBits = holder.lowerBits
    val extraValues: LongArray? = holder.extraValues

    if (extraValues != null) {
        for (index in extraValues.indices) {
            yield(extraValues[index])
        }
    }
    // Example: lowerBits 0b101 with offset 10 emits 10 then 12. Bits come out in ascending order,
    // and a zero mask skips the 64-step scan.
    if (lowerBits != 0L) {
        for (bit in 0 until 64) {
            if ((lowerBits and (1L shl bit)) != 0L) {
                yield(offset + bit)
            }
        }
    }
    if (upperBits != 0L) {
        // Upper mask bits sit 64 positions above the lower mask.
        for (bit in 0 until 64) {
            if ((upperBits and (1L shl bit)) != 0L) {
                yield(offset + bit + 64)
            }
        }
    }
}
