package unnamed

/** Whether a VisibilityFader's content starts shown or hidden. */
enum class VisibilityState { Visible, Hidden }
