/*
 * Kotlin composables with plain parameter types for the app list's Java bridge,
 * AppListComposeCalls. Colours cross as Long bit patterns because Color is a value class: each
 * Long is Color.value reinterpreted, and Color(bits.toULong()) restores the exact colour. Sizes
 * cross as Float dp values. The suppressions let colorSchemeToken reach ColorSchemeKeyTokens and
 * its value lookup, which material3 keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import branerex.apkextractor.R

// The composables that AppListHelpers' compiled-form composables call, in a form Java can call
// (no value-class parameters); AppListComposeCalls passes the Composer to them.

/** The theme's primary colour, as packed Color bits. */
@Composable
fun appListPrimaryColor(): Long = MaterialTheme.colorScheme.primary.value.toLong()

/** The theme colour of a ColorSchemeKeyTokens entry, by ordinal, as packed Color bits. */
@Composable
fun colorSchemeToken(ordinal: Int): Long = ColorSchemeKeyTokens.entries[ordinal].value.value.toLong()

/**
 * Animates toward the colour in the given bits whenever they change; label names the animation for
 * Compose tooling.
 */
@Composable
fun animateAppListColor(color: Long, label: String): State<Color> =
    animateColorAsState(Color(color.toULong()), label = label)

/**
 * Only the container colour is overridden; every other list-item colour keeps the ListItemDefaults
 * value.
 */
@Composable
fun appListItemColors(containerColor: Long): ListItemColors =
    ListItemDefaults.colors(containerColor = Color(containerColor.toULong()))

/**
 * Takes the slots in the order the Java bridge supplies them and passes them to ListItem by name,
 * so the two orders need not match.
 */
@Composable
fun AppListItemLayout(
    modifier: Modifier,
    headline: @Composable () -> Unit,
    supporting: @Composable () -> Unit,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    colors: ListItemColors,
) {
    ListItem(
        headlineContent = headline,
        modifier = modifier,
        supportingContent = supporting,
        leadingContent = leading,
        trailingContent = trailing,
        colors = colors,
    )
}

/** A painter of the app's icon, made once per drawable. */
@Composable
fun rememberAppIconPainter(icon: Drawable): Painter = remember(icon) { BitmapPainter(icon.toBitmap().asImageBitmap()) }

/**
 * Long names are cut with an ellipsis after maxLines lines; the app rows pass 1.
 */
@Composable
fun AppListText(text: AnnotatedString, modifier: Modifier, maxLines: Int) {
    Text(text = text, modifier = modifier, overflow = TextOverflow.Ellipsis, maxLines = maxLines)
}

@Composable
fun AppListLabel(text: String) {
    // Always one line, ellipsised, whatever the length of text.
    Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** The mark shown on a favourite app's row. */
@Composable
fun FavoriteMark() {
    // Tinted with the theme's primary colour, so the mark follows light, dark and dynamic themes.
    Icon(
        painter = painterResource(R.drawable.ic_favorite),
        contentDescription = stringResource(R.string.app_list_favorite),
        tint = MaterialTheme.colorScheme.primary,
    )
}

/** The dot on a selected app's icon. */
@Composable
fun SelectionBadge(color: Long) {
    // A 14 dp circle filled with the given colour bits; the empty content block means the Box only
    // paints its background.
    Box(
        modifier = Modifier.size(14.dp).background(Color(color.toULong()), CircleShape),
        contentAlignment = Alignment.Center,
    ) {}
}

/** Kotlin-only forms (value-class parameters) for the Java composables of the app list. */
object AppListModifiers {
    /**
     * Turns a plain Float into dp for Java callers: 40f becomes 40.dp.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * Wraps the Android bitmap as an ImageBitmap without scaling it.
     */
    @JvmStatic
    fun bitmapPainter(bitmap: android.graphics.Bitmap): BitmapPainter = BitmapPainter(bitmap.asImageBitmap())
}
