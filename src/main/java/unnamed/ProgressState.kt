package unnamed

import branerex.apkextractor.R

/**
 * The progress dialog's state: its title, the item being worked on, how far it is, and the total
 * (progress runs from 0 to max).
 */
data class ProgressState(
    @JvmField val title: UiText,
    @JvmField val name: String?,
    @JvmField val progress: Float,
    @JvmField val max: Int,
) {
    /** Progress at 0 of [max] items; kind 1 is saving the selected apps, kind 2 is sharing them. */
    constructor(max: Int, kind: Byte) : this(
        UiText(
            if (kind.toInt() == 2) R.string.progress_dialog_title_share else R.string.progress_dialog_title_save,
            arrayOf<Any>(), 12
        ),
        null, 0.0f, max
    )
}
