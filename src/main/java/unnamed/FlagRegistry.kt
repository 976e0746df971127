/*
 * Holds one mutable int, starting at 1, that Java reads and writes as a static property.
 */
package unnamed

/** The next free bit of a bit-flag allocator (1, 2, 4, ...). */
object FlagRegistry {
    @JvmStatic
    var nextBit: Int = 1
}
