/*
 * Gives Java code entry points to Material3 text-field styling whose Kotlin signatures use Dp,
 * Color or other value classes that Java cannot name. Colors arrive as packed Long values and are
 * rewrapped with Color(value.toULong()); sizes arrive as Float dp counts. render wraps
 * TextFieldDefaults.DecorationBox in a Box that carries the caller's modifier, with enabled and
 * singleLine fixed to true. The other helpers build or copy the PaddingValues and TextFieldColors
 * that a Java caller passes to render.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The decoration box of IconResolver.TextFieldContent, and the Color/Dp-typed Material3 calls it
 * makes, in forms Java can call.
 */
object TextFieldLayout {

    /** Lays out [innerTextField] with label, placeholder and icons, as an enabled single-line filled text field. */
    @JvmStatic
    @Composable
    fun render(
        text: String,
        innerTextField: @Composable () -> Unit,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource?,
        label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        modifier: Modifier,
        contentPadding: PaddingValues,
        colors: TextFieldColors,
        trailingIcon: (@Composable () -> Unit)?,
    ) {
        // remember is reached only when no source is passed, so the created source survives
        // recomposition and keeps focus and press state. A source the caller supplies is used as
        // it is.
        val source = interactionSource ?: remember { MutableInteractionSource() }
        // The Box applies modifier around the whole decoration, because DecorationBox takes no
        // modifier of its own.
        Box(modifier) {
            // Parameters not passed here (isError, prefix, suffix, supportingText, shape,
            // container) keep DecorationBox's defaults, so this field never shows an error state.
            TextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = source,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding,
            )
        }
    }

    /**
     * Each Float is a count of dp: 16f becomes 16.dp. The order is start, top, end, bottom, the
     * same as PaddingValues.
     */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** [color] (a packed Color) with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** [colors] with its selection colors replaced; every other color is kept. */
    @JvmStatic
    fun withSelectionColors(colors: TextFieldColors, selectionColors: TextSelectionColors?): TextFieldColors =
        colors.copy(textSelectionColors = selectionColors)

    /** TextFieldColors from packed Colors, in the order of its constructor. */
    @JvmStatic
    fun colors(
        focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, errorTextColor: Long,
        focusedContainerColor: Long, unfocusedContainerColor: Long, disabledContainerColor: Long, errorContainerColor: Long,
        cursorColor: Long, errorCursorColor: Long, textSelectionColors: TextSelectionColors,
        focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
        focusedLeadingIconColor: Long, unfocusedLeadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long,
        focusedTrailingIconColor: Long, unfocusedTrailingIconColor: Long, disabledTrailingIconColor: Long, errorTrailingIconColor: Long,
        focusedLabelColor: Long, unfocusedLabelColor: Long, disabledLabelColor: Long, errorLabelColor: Long,
        focusedPlaceholderColor: Long, unfocusedPlaceholderColor: Long, disabledPlaceholderColor: Long, errorPlaceholderColor: Long,
        focusedSupportingTextColor: Long, unfocusedSupportingTextColor: Long, disabledSupportingTextColor: Long, errorSupportingTextColor: Long,
        focusedPrefixColor: Long, unfocusedPrefixColor: Long, disabledPrefixColor: Long, errorPrefixColor: Long,
        focusedSuffixColor: Long, unfocusedSuffixColor: Long, disabledSuffixColor: Long, errorSuffixColor: Long,
    ): TextFieldColors {
        // A Color's packed Long is its ULong value reinterpreted bit for bit, so toULong restores
        // the exact Color. A Long taken from Color.value.toLong() round-trips unchanged.
        fun color(value: Long) = Color(value.toULong())
        // Arguments are positional, so their order must match the TextFieldColors constructor
        // exactly. Every parameter except textSelectionColors is a Long, so two swapped arguments
        // still compile but exchange the colors.
        return TextFieldColors(
            color(focusedTextColor), color(unfocusedTextColor), color(disabledTextColor), color(errorTextColor),
            color(focusedContainerColor), color(unfocusedContainerColor), color(disabledContainerColor), color(errorContainerColor),
            color(cursorColor), color(errorCursorColor), textSelectionColors,
            color(focusedIndicatorColor), color(unfocusedIndicatorColor), color(disabledIndicatorColor), color(errorIndicatorColor),
            color(focusedLeadingIconColor), color(unfocusedLeadingIconColor), color(disabledLeadingIconColor), color(errorLeadingIconColor),
            color(focusedTrailingIconColor), color(unfocusedTrailingIconColor), color(disabledTrailingIconColor), color(errorTrailingIconColor),
            color(focusedLabelColor), color(unfocusedLabelColor), color(disabledLabelColor), color(errorLabelColor),
            color(focusedPlaceholderColor), color(unfocusedPlaceholderColor), color(disabledPlaceholderColor), color(errorPlaceholderColor),
            color(focusedSupportingTextColor), color(unfocusedSupportingTextColor), color(disabledSupportingTextColor), color(errorSupportingTextColor),
            color(focusedPrefixColor), color(unfocusedPrefixColor), color(disabledPrefixColor), color(errorPrefixColor),
            color(focusedSuffixColor), color(unfocusedSuffixColor), color(disabledSuffixColor), color(errorSuffixColor),
        )
    }
}
