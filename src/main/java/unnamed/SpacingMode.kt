/*
 * Each mode carries one separator character. findByName matches the exact, case-sensitive enum
 * name, so "space" gives null while "SPACE" gives SPACE.
 */
package unnamed

/**
 * The character put between the parts of a saved APK's file name.
 */
enum class SpacingMode(@JvmField val separator: Char) {
    SPACE(' '),
    UNDERSCORE('_'),
    HYPHEN('-'),
    DOT('.');

    companion object {
        /** The mode whose stored name is [name], or null for an unknown name. */
        @JvmStatic
        fun findByName(name: String): SpacingMode? = entries.find { it.name == name }
    }
}
