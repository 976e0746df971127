package unnamed

/** The main axis of a row-like (Horizontal) or column-like (Vertical) layout. */
enum class LayoutOrientation { Horizontal, Vertical }
