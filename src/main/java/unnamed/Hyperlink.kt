package unnamed

/** A link inside a text: the words that carry it and where it leads. */
data class Hyperlink(@JvmField val text: String, @JvmField val url: String)
