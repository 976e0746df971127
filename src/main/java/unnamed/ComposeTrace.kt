package unnamed

/**
 * A composition stack trace as the runtime hands it to AppListHelpers.addSuppressedFromResult: its
 * frames (a) and whether they are already reported (b).
 */
class ComposeTrace(@JvmField val a: List<*>, @JvmField val b: Boolean)

/** A value AppListHelpers.wrapState can wrap (unidentified library internal). */
interface w05

/** The wrapper AppListHelpers.wrapState makes around a w05. */
class fe4(@JvmField val value: w05)
