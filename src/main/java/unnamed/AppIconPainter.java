package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import branerex.apkextractor.R;

public final class AppIconPainter implements SuspendFunction {
    public final BitmapPainter painter;
    public final byte mode;

    public AppIconPainter(BitmapPainter painter,byte mode) {
        this.mode = mode;
        this.painter = painter;
    }

    /**
     * The int parameter is ignored. This constructor always sets mode 2, so invoke takes the
     * default branch.
     */
    public AppIconPainter(BitmapPainter painter,int mode) {
        this.mode = 2;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object receiver,Object argument) {
        byte mode = this.mode;
        BitmapPainter painter = this.painter;
        final Composer composer = (Composer)receiver;
        // Bit 0 of changed, and whether the low two bits equal 2, decide whether the group runs or
        // is skipped.
        int changed = (Integer)argument;
        Unit unit = Unit.INSTANCE;
        switch (mode){
            case 0 -> {
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = (Context)composer.consume(LocalProviders.CONTEXT);
                    Resources resources = (Resources)composer.consume(LocalProviders.RESOURCES);
                    // painter is a local copy, so the fallback bitmap is rebuilt on every call
                    // while the field stays null.
                    if(painter == null) {
                        // no icon given: fall back to the system's default app icon
                        Resources.Theme theme = context.getTheme();
                        ThreadLocal typedValues = ThreadLocalHolder.INSTANCE;
                        Drawable drawable = resources.getDrawable(android.R.drawable.sym_def_app_icon, theme);
                        Bitmap bitmap = CommonHelpers.toBitmap(drawable);
                        painter = new BitmapPainter(bitmap);
                    }
                    String description = StringResources.stringResource(R.string.list_item_Image_description, composer);
                    // The icon is drawn at a fixed size of 56 with the localized image
                    // description.
                    PainterContent.rememberDashPathEffect(painter, description, SizeModifiers.defaultSize(ModifierDefaults.INSTANCE, 56.0F), composer, 384);
                } else {
                    composer.skipCurrentGroup();
                }
            }
            case 1 -> {
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    AppIconContent.draw(painter, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
            }
            default -> {
                // The default mode draws with no execution check, passing flags derived from 1
                // instead of the incoming argument.
                AppIconContent.draw(painter, composer, UtilsKt.updateChangedFlags(1));
            }
        }
        return unit;
    }

}
