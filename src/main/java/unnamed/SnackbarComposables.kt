/*
 * Wraps Material3 composables as static functions that Java can call. Every colour arrives as a
 * packed Long and is rebuilt into Color from the same 64 bits. surface draws the container, and
 * withMessageStyle sets the text style for everything composed inside it. actionTextStyle returns
 * the style that callers apply to the action, and actionButton draws a text button tinted with the
 * given colour. Each is @Composable, so it must run during composition with the caller's Composer.
 */
package unnamed

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The Material3 pieces the compiled-form snackbar in MiscHelpersKt draws with; Java callers
 * (ComposeBridge and the snackbar lambdas) pass the Composer. Colors are packed Color values.
 */
object SnackbarComposables {
    @Composable
    @JvmStatic
    fun surface(
        modifier: Modifier,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: @Composable () -> Unit,
    ) {
        // A null shape falls back to RectangleShape, which has square corners. The elevations are
        // read as dp, so 6f becomes 6.dp.
        Surface(
            modifier = modifier,
            shape = shape ?: RectangleShape,
            color = Color(color.toULong()),
            contentColor = Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
            content = content,
        )
    }

    /** The snackbar's text style (body medium) around [content]. */
    @Composable
    @JvmStatic
    fun withMessageStyle(content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium, content = content)
    }

    /** The snackbar action's text style (label large). */
    @Composable
    @JvmStatic
    fun actionTextStyle(): TextStyle = MaterialTheme.typography.labelLarge

    @Composable
    @JvmStatic
    fun message(text: String) {
        Text(text)
    }

    /** A text button in [color] labelled [label]. */
    @Composable
    @JvmStatic
    fun actionButton(label: String, color: Long, onClick: () -> Unit) {
        // Only the content colour is overridden; the container and disabled colours keep the theme
        // values from ButtonDefaults.
        TextButton(onClick = onClick, colors = ButtonDefaults.textButtonColors(contentColor = Color(color.toULong()))) {
            Text(label)
        }
    }
}
