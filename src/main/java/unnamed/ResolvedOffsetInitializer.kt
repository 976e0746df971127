/*
 * Invoking it returns, boxed as Any?, the index of the text-layout line that contains offset. The
 * suppressions allow the use of Compose's internal SelectableInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.selection.SelectableInfo

/** The line of [offset] in the selectable's text (computed lazily by updateSelectionBoundary). */
class ResolvedOffsetInitializer(private val info: SelectableInfo, private val offset: Int) : () -> Any? {
    override fun invoke(): Any? = info.textLayoutResult.getLineForOffset(offset)
}
