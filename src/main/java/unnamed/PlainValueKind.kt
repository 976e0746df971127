package unnamed

/** The kind of an ordinary value parameter (no vararg, default or other special form). */
object PlainValueKind
