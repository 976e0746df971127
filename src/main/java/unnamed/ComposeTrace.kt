package unnamed

/**
 * A composition stack trace as the runtime hands it to AppListHelpers.addSuppressedFromResult: its
 * frames and whether they are already reported.
 */
class ComposeTrace(@JvmField val frames: List<*>, @JvmField val reported: Boolean)

/** A value AppListHelpers.wrapState can wrap. */
interface WrappableState

/** The wrapper AppListHelpers.wrapState makes around a WrappableState. */
class WrappedState(@JvmField val value: WrappableState)
