/*
 * Models the settings screen's display states as a closed hierarchy, so a when over ScreenState
 * can cover every case without an else branch.
 */
package unnamed

/**
 * What the settings screen shows: nothing yet, its content, its content with a job running over
 * it, or an error message.
 */
sealed class ScreenState

object InitialState : ScreenState()

object ContentState : ScreenState()

/** [base] stays underneath while a job runs; [progress] is its percentage. */
class WorkingState(@JvmField val base: ContentState, @JvmField val flag: Boolean, @JvmField val progress: Int) : ScreenState()

class ErrorState(@JvmField val message: String) : ScreenState()
