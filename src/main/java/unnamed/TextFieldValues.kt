/*
 * selectionOf and create are inverses over the packing. For example, start 2 and end 5 pack to (2L
 * << 32) | 5 and unpack back to 2 and 5.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Java access to TextFieldValue members whose JVM names are mangled (TextRange is a value class); a selection is packed start << 32 | end. */
object TextFieldValues {
    @JvmStatic
    fun selectionOf(value: TextFieldValue): Long = pack(value.selection.start, value.selection.end)

    @JvmStatic
    fun create(text: String, selection: Long): TextFieldValue =
        TextFieldValue(text, TextRange((selection shr 32).toInt(), (selection and 0xffffffffL).toInt()))

    /**
     * Masking end keeps a negative end from filling the high 32 bits with ones.
     */
    private fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
