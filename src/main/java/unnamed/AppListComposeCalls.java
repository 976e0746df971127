/*
 * Static bridges that let Java code call Kotlin composables and Compose library functions with an
 * explicit Composer. Most calls pass 0 as the changed flags, which leaves each callee to compare
 * its own arguments before skipping. text and animatedVisibility forward the caller's flags
 * instead. Colours arrive as the Long bits AppListComposables uses, and callers turn them back
 * with Color(bits.toULong()).
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable calls made with an explicit Composer, for AppListHelpers' compiled-form Kotlin (Kotlin
 * itself cannot pass a Composer to a composable).
 */
public final class AppListComposeCalls {
    private AppListComposeCalls() {
    }

    public static long primaryColor(Composer composer) {
        return AppListComposablesKt.appListPrimaryColor(composer, 0);
    }

    public static long colorToken(int ordinal, Composer composer) {
        // ordinal indexes ColorSchemeKeyTokens.entries, so it must lie between 0 and the last
        // entry; any other value throws.
        return AppListComposablesKt.colorSchemeToken(ordinal, composer, 0);
    }

    public static State animateColor(long color, String label, Composer composer) {
        // The returned State holds a Color; it is raw here because Java sees the generic type
        // erased.
        return AppListComposablesKt.animateAppListColor(color, label, composer, 0);
    }

    public static ListItemColors listItemColors(long containerColor, Composer composer) {
        return AppListComposablesKt.appListItemColors(containerColor, composer, 0);
    }

    /**
     * The slots arrive as leading, trailing, supporting, colors, headline; the call below reorders
     * them into AppListItemLayout's headline, supporting, leading, trailing order.
     */
    public static void listItem(Modifier modifier, Function2 leading, Function2 trailing, Function2 supporting,
                                ListItemColors colors, Function2 headline, Composer composer) {
        AppListComposablesKt.AppListItemLayout(modifier, headline, supporting, leading, trailing, colors, composer, 0);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // The lambda is remembered under key in this composer, so recompositions reuse one
        // instance and only its captured block is updated.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static Painter iconPainter(Drawable icon, Composer composer) {
        // The painter is rebuilt only when a different Drawable instance arrives; the same
        // drawable reuses the cached bitmap.
        return AppListComposablesKt.rememberAppIconPainter(icon, composer, 0);
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static void image(Painter painter, String description, Modifier modifier, Composer composer) {
        ImageKt.Image(painter, description, modifier, null, null, 0.0F, null, composer, 0, 120);
    }

    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
                                          Function3 content, Composer composer, int changed) {
        // enter and exit are passed through unchanged, the label argument is left null, and the
        // caller's changed flags go with them.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, null, content, composer, changed, 16);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void text(AnnotatedString text, Modifier modifier, int maxLines, Composer composer, int changed) {
        // Forwarding changed lets AppListText skip using what the caller already knows about text
        // and modifier.
        AppListComposablesKt.AppListText(text, modifier, maxLines, composer, changed);
    }

    public static void label(String text, Composer composer) {
        AppListComposablesKt.AppListLabel(text, composer, 0);
    }

    public static void favoriteMark(Composer composer) {
        AppListComposablesKt.FavoriteMark(composer, 0);
    }

    public static void selectionBadge(long color, Composer composer) {
        AppListComposablesKt.SelectionBadge(color, composer, 0);
    }
}
