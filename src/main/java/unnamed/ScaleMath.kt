/*
 * Unpacks two sizes and returns the smaller of their width and height ratios.
 */
package unnamed

/** ContentScale's fit factor on packed sizes (width in the high half, height in the low half). */
object ScaleMath {
    /**
     * The smaller ratio makes previous fit inside next on both axes; e.g. 100x50 into 200x200
     * gives min(2, 4) = 2.
     */
    @JvmStatic
    fun fitScale(previous: Long, next: Long): Float =
        minOf(
            Float.fromBits((next shr 32).toInt()) / Float.fromBits((previous shr 32).toInt()),
            Float.fromBits((next and 0xffffffffL).toInt()) / Float.fromBits((previous and 0xffffffffL).toInt()),
        )
}
