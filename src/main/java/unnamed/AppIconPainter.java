/*
 * Composable lambda, taking a Composer and changed flags, that draws an app icon in one of three
 * ways picked by mode. Mode 0 shows the given painter as an Image with a localized description, or
 * a bitmap of the system default app icon when the painter is null. Mode 1 hands the painter to
 * AppIconContent.draw. Every other mode calls the same draw without the skip check. Both
 * constructors only store fields, so all drawing work happens inside invoke.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.graphics.drawable.DrawableKt;

import branerex.apkextractor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import static androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags;

public final class AppIconPainter implements Function2 {
    /**
     * May be null; only mode 0 handles null, by substituting the platform default icon.
     */
    public final BitmapPainter painter;
    public final byte mode;

    public AppIconPainter(BitmapPainter painter,byte mode) {
        this.mode = mode;
        this.painter = painter;
    }

    /**
     * Fixes mode at 2 whatever int is passed, so invoke always takes the default branch.
     */
    public AppIconPainter(BitmapPainter painter,int mode) {
        this.mode = 2;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object receiver,Object argument) {
        byte mode = this.mode;
        // Copied to a local because mode 0 may replace it with the default icon; the field keeps
        // its null, so the fallback bitmap is built again on each executed composition.
        BitmapPainter painter = this.painter;
        final Composer composer = (Composer)receiver;
        int changed = (Integer)argument;
        Unit unit = Unit.INSTANCE;
        switch (mode){
            case 0 -> {
                // The low two bits of changed equal 2 only when no input changed, which lets the
                // composer skip and jump to the group end. For example, changed = 2 passes false
                // and the group can be skipped, while changed = 0 passes true and the image is
                // emitted.
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    Resources resources = (Resources)composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
                    if(painter == null) {
                        // no icon given: fall back to the system's default app icon
                        Resources.Theme theme = context.getTheme();
                        Drawable drawable = resources.getDrawable(android.R.drawable.sym_def_app_icon, theme);
                        // Rasterised at the drawable's own intrinsic width and height, so the
                        // bitmap keeps the icon's natural pixel size.
                        Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                        painter = AppListModifiers.bitmapPainter(bitmap);
                    }
                    String description = StringResources_androidKt.stringResource(R.string.list_item_Image_description, composer, 0);
                    // The icon is drawn at size 56 through AppListModifiers.size; the trailing
                    // ints are the changed and default flags Compose passes with the composer.
                    ImageKt.Image(painter, description, AppListModifiers.size(Modifier.Companion, 56.0F), null, null, 0.0F, null, composer, 384, 120);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            case 1 -> {
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AppIconContent.draw(painter, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            default -> {
                // There is no shouldExecute check here, so draw runs on every invoke, with flags
                // derived from 1 by updateChangedFlags.
                AppIconContent.draw(painter, composer, updateChangedFlags(1));
            }
        }
        return unit;
    }

}
