package unnamed

/** A declaration's simple name. */
class NameInfo(@JvmField val identifier: String?)
