/*
 * Function objects that act as the slots, callbacks and restart hooks of AppListHelpers' list
 * composables. The slot classes each fill one part of an app row and skip their body when their
 * inputs are unchanged and no run is forced. Each Restart class stores a composable's original
 * arguments and flags, and calls that composable again with them when Compose restarts the group.
 * DividerDraw, ExpandToggle and LongClickAction are plain draw and click callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

// The content, click and restart lambdas of AppListHelpers' composables.

/** Leading content of an app row: the icon with its selection badge. */
class AppIconSlot(
    private val kind: Byte,
    private val icon: Drawable,
    private val containerColor: State<Color>,
    private val isSelected: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The icon with its badge always gets the theme's primary colour, read each time this slot
     * runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // (changed and 3) != 2 holds unless the caller marked the slot as unchanged; changed and 1
        // forces a run. Without either, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            AppListHelpers.appIcon(icon, isSelected, AppListComposeCalls.primaryColor(composer), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Trailing content of an app row: the favourite mark, for favourites only. */
class FavoriteSlot(private val kind: Byte, private val isFavorite: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Non-favourites compose nothing, which leaves the trailing slot empty.
            if (isFavorite) {
                AppListComposeCalls.favoriteMark(composer)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Supporting content of an app row: the package name. */
class PackageNameSlot(private val packageName: AnnotatedString, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // One line only; a long package name is ellipsised by AppListText.
            AppListComposeCalls.text(packageName, Modifier, 1, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** Headline of an app row: the app's name and the size of its APK files. */
class AppNameSlot(
    private val appName: AnnotatedString,
    private val context: Context,
    private val appSize: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Headline reads name, a middle dot, then the size in the context's locale. For
            // example, a 2,500,000-byte app named Maps shows roughly as "Maps · 2.5 MB".
            val text = buildAnnotatedString {
                append(appName)
                append(" · ")
                append(Formatter.formatShortFileSize(context, appSize))
            }
            AppListComposeCalls.text(text, Modifier, 1, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

class AppListItemRestart(
    private val modifier: Modifier,
    private val appName: AnnotatedString,
    private val appSize: Long,
    private val packageName: AnnotatedString,
    private val icon: Drawable,
    private val isSelected: Boolean,
    private val isFavorite: Boolean,
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is not read. changed or 1 sets the bit that makes the restarted call run its body
     * instead of skipping, and updateChangedFlags adapts the stored flags for use on a restart.
     */
    override fun invoke(composer: Composer, force: Int) {
        AppListHelpers.appListItem(
            modifier, appName, appSize, packageName, icon, isSelected, isFavorite, onLongClick, onClick, composer,
            updateChangedFlags(changed or 1)
        )
    }
}

class AppIconRestart(
    private val icon: Drawable,
    private val isSelected: Boolean,
    private val badgeColor: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Same restart pattern for appIcon, reusing the badge colour from the first call rather
        // than reading the theme again.
        AppListHelpers.appIcon(icon, isSelected, badgeColor, composer, updateChangedFlags(changed or 1))
    }
}

/** What AnimatedVisibility shows while an app is selected: the badge dot. */
class SelectionBadgeContent(private val color: Long) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The visibility scope and flags are not needed; the badge only depends on the colour
        // bits.
        AppListComposeCalls.selectionBadge(color, composer)
    }
}

class AnimatedBadgeRestart(
    private val visible: Boolean,
    private val modifier: Modifier,
    private val color: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Restarts animatedBadge with the visibility it last had, so the animation target stays
        // the same.
        AppListHelpers.animatedBadge(visible, modifier, color, composer, updateChangedFlags(changed or 1))
    }
}

class CanvasRestart(
    private val kind: Byte,
    private val changed: Int,
    private val modifier: Modifier,
    private val onDraw: (DrawScope) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Restarts canvas with the same draw callback; that callback carries the divider's
        // thickness and colour.
        AppListHelpers.canvas(modifier, onDraw, composer, updateChangedFlags(changed or 1))
    }
}

class ExpandableTextRestart(
    private val kind: Byte,
    private val changed: Int,
    private val text: AnnotatedString,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Restarts expandableText; whether the text is expanded lives in the MutableState that
        // ExpandToggle flips, not in these arguments.
        AppListHelpers.expandableText(text, modifier, composer, updateChangedFlags(changed or 1))
    }
}

/** The long click of an app row. */
class LongClickAction(private val onLongClick: () -> Unit, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // A separate class only wraps the callback; the long click runs exactly what the row was
        // given.
        onLongClick()
    }
}

/** A click on the expandable text switches between one line and all lines. */
class ExpandToggle(private val expanded: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Writing the MutableState recomposes whatever reads it, which switches the text between
        // one line and all lines.
        expanded.value = !expanded.value
    }
}

/** Draws a divider line of the given thickness: kind 1 across the width, kind 0 down the height. */
class DividerDraw(private val thickness: Float, private val color: Long, private val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Converts the dp thickness with the canvas density, for example 1 dp at density 2.75
            // gives a 2.75 px stroke.
            val stroke = thickness.dp.toPx()
            if (kind.toInt() == 1) {
                // The line is drawn at half the stroke width from the edge so the whole stroke
                // stays inside the bounds: a 2.75 px stroke runs along y = 1.375 from x 0 to the
                // full width.
                val y = stroke / 2
                drawLine(Color(color.toULong()), Offset(0f, y), Offset(size.width, y), stroke)
            } else {
                val x = stroke / 2
                // The vertical form mirrors it: x = stroke / 2, from the top to the full height.
                drawLine(Color(color.toULong()), Offset(x, 0f), Offset(x, size.height), stroke)
            }
        }
    }
}

class HorizontalDividerRestart(
    private val modifier: Modifier,
    private val thickness: Float,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // defaults is passed back as well, so parameters that were left to their defaults on the
        // first call still take them on a restart.
        AppListHelpers.horizontalDivider(modifier, thickness, color, composer, updateChangedFlags(changed or 1), defaults)
    }
}

class VerticalDividerRestart(
    private val modifier: Modifier,
    private val thickness: Float,
    private val color: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppListHelpers.verticalDivider(modifier, thickness, color, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * Bodies of the composable singletons AppListHelpers holds; nothing in the app renders them, and
 * they draw nothing.
 */
class SingletonContent(private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the group must run there is nothing to compose, so only the skip path does any
        // work.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }
}

/** A shared helper object AppListHelpers keeps (kind 28); nothing reads it. */
class HelperHolder(@JvmField val kind: Byte)
