/*
 * Works out, on demand, where a selection handle moved to offset should anchor. It reads the word
 * around offset from the text layout and clips each word edge that falls on another line to the
 * edge of the handle's line. It then picks the word edge that does not meet the other handle, and
 * turns the chosen offset into an anchor through the SelectableInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionLayout

/**
 * The moving handle's anchor snapped to a word boundary on its line (computed lazily by
 * updateSelectionBoundary): the word edge away from the other handle, kept on [offset]'s line.
 */
class AdjustedAnchorInitializer(
    private val info: SelectableInfo,
    private val offset: Int,
    private val otherOffset: Int,
    private val layout: SelectionLayout,
    private val line: Lazy<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val text = info.textLayoutResult
        // The lazy line must hold an Int; any other value makes this cast throw.
        val currentLine = line.value as Int
        val word = text.getWordBoundary(offset)
        val lastLine = text.lineCount - 1
        // When the word begins on an earlier line, the start falls back to the start of the
        // current line. The line index is capped at the last line, so a line index past the end
        // still reads a real line.
        val start = if (text.getLineForOffset(word.start) == currentLine) {
            word.start
        } else {
            text.getLineStart(minOf(currentLine, lastLine))
        }
        val end = if (text.getLineForOffset(word.end) == currentLine) {
            word.end
        } else {
            text.getLineEnd(minOf(currentLine, lastLine))
        }
        // If one word edge already equals the other handle's offset, the opposite edge is used, so
        // the selection never shrinks to zero length.
        if (start == otherOffset) return info.anchorForOffset(end)
        if (end == otherOffset) return info.anchorForOffset(start)
        val reversed = layout.crossStatus == CrossStatus.CROSSED
        // The test is true for an uncrossed start handle or a crossed end handle. For example,
        // with word 3..8 and offset 5, the true branch gives 3 (offset <= end) and the false
        // branch gives 8 (offset >= start).
        val result = if (layout.isStartHandle xor reversed) {
            if (offset <= end) start else end
        } else {
            if (offset >= start) end else start
        }
        return info.anchorForOffset(result)
    }
}
