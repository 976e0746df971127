/*
 * Adapters that let Java code call Compose APIs whose Kotlin signatures take Dp, Color,
 * WindowInsetsSides or receiver lambdas. Each function takes plain Float, Long or Int values and
 * converts them: a Float becomes dp, a Long becomes a packed Color, and Int bits become sides. It
 * then makes a single library call. The functions keep no state and can be called in any order,
 * except set, which reads and writes the composer's current slot and so must run where that
 * remembered value lives in the composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Small Kotlin functions that Java callers use where the library's JVM names are mangled (Dp, Color, sides). */
object ComposeInterop {
    /** Updater.set: applies [setter] to the node when inserting or when [value] changed. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, setter: T.(V) -> Unit) {
        // The setter runs when the node is new or when the stored value differs by equals. For
        // example, if 5 was stored last time, passing 5 again skips the setter, while passing 6
        // stores 6 and calls it. Storing first means the next composition compares against the new
        // value.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun widthMin(modifier: Modifier, min: Float): Modifier = modifier.widthIn(min = min.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * The Long is read as Color's packed unsigned value. selectedIndicatorColor returns that same
     * form, so its result can be passed here unchanged.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** WindowInsets.only with the raw WindowInsetsSides bits (Start 9, End 6, Horizontal 15, Top 16, Bottom 32). */
    @JvmStatic
    fun only(insets: WindowInsets, sides: Int): WindowInsets {
        var result = WindowInsetsSides.Start
        var wanted = sides
        val all = listOf(WindowInsetsSides.Start to 9, WindowInsetsSides.End to 6, WindowInsetsSides.Top to 16, WindowInsetsSides.Bottom to 32)
        var first = true
        for ((side, bits) in all) {
            // A side matches only when all of its bits are set. For example, 15 matches Start (9)
            // and End (6), giving Start + End, and 48 gives Top + Bottom. Clearing matched bits
            // does not affect later sides, because their bits do not overlap.
            if (wanted and bits == bits) {
                result = if (first) side else result + side
                first = false
                wanted = wanted and bits.inv()
            }
        }
        // If no side matched, for example with 0 or a partial value such as 1, the result is zero
        // insets and only is never called.
        return if (first) WindowInsets(0, 0, 0, 0) else insets.only(result)
    }

    /** Insets of [bottom] dp at the bottom edge only. */
    @JvmStatic
    fun bottomInsets(bottom: Float): WindowInsets = WindowInsets(bottom = bottom.dp)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /**
     * Returns the colour's packed unsigned value as a Long, in the form background accepts.
     */
    @JvmStatic
    fun selectedIndicatorColor(colors: NavigationBarItemColors): Long = colors.selectedIndicatorColor.value.toLong()

    /** Material3 Text with only the text given. */
    @JvmStatic
    @Composable
    fun PlainText(text: String) {
        Text(text)
    }
}
