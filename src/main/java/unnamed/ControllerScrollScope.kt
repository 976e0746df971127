/*
 * Gives a controller's scroll blocks two ways to scroll by a packed offset; both return the
 * consumed amount, packed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

/** The scroll scope a ScrollFlingController hands to its scroll blocks; it points back at the controller. */
class ControllerScrollScope(@JvmField val controller: ScrollFlingController) {
    /** Scrolls by the packed [offset] inside the running scroll; returns what was consumed. */
    fun scrollBy(offset: Long, source: Int): Long =
        controller.consumeScroll(controller.outerStateScope, offset, source)

    /** The same, through the overscroll effect when there is one and the content can take the scroll. */
    fun scrollByWithOverscroll(offset: Long, source: Int): Long {
        // The source is recorded first, as a byte, before either branch runs.
        controller.latestScrollSource = source.toByte()
        val overscroll = controller.overscrollEffect
        // With no overscroll effect, or when the content cannot take the scroll, this falls back
        // to the same call that scrollBy makes.
        return if (overscroll != null && controller.canConsumeScroll()) {
            overscroll.applyToScroll(Offset(offset), ScrollDefaults.sourceOf(source), controller.performScrollForOverscroll).packedValue
        } else {
            controller.consumeScroll(controller.outerStateScope, offset, source)
        }
    }
}
