/*
 * A restartable composable that wraps AppIconPainter. draw checks whether painter changed, then
 * runs the remembered content lambda or skips. It then registers a restart lambda so Compose can
 * re-run draw for the same painter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.BitmapPainter;

/**
 * The app icon composable: draws AppIconPainter's icon content (the system default icon when
 * painter is null).
 */
public final class AppIconContent {
    private AppIconContent() {
    }

    public static void draw(BitmapPainter painter, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1279331318);
        int dirty = changed;
        // When the caller has not already reported painter's state (bits 6 clear),
        // composer.changed compares it with the stored value; 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(painter) ? 4 : 2;
        }
        // Skips only when painter is known unchanged and bit 1, which forces a run, is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                    1454310409, true, new AppIconPainter(painter, (byte) 0), composer, 54);
            content.invoke(composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // The scope is null when nothing read during this group can trigger a restart, so no
        // callback is registered.
        if (scope != null) {
            scope.updateScope(new AppIconPainter(painter, 1));
        }
    }
}
