/*
 * Static helpers that read window-insets data and feed it to ruler providers. Reflection reaches
 * the compose view's insets listener, the array of animatable rulers, and the long fields of the
 * animation values. Every reflective failure is rethrown as IllegalStateException, so a renamed
 * member fails loudly when it is used rather than at load time. provideInsetsValues unpacks one
 * long of insets into four ruler positions for a layout of the given width and height.
 */
package unnamed;

import java.lang.reflect.Field;

import android.view.View;

import androidx.compose.ui.layout.InsetsListener;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.layout.ValueInsets_androidKt;
import androidx.compose.ui.layout.WindowInsetsRulers;
import androidx.compose.ui.layout.WindowInsetsRulers_androidKt;
import androidx.compose.ui.layout.WindowWindowInsetsAnimationValues;

/**
 * The window-insets ruler values that TaggedFunction kind 5 provides. The animation values keep
 * their insets in fields whose getters Java cannot name, so they are read by field; the compose view
 * and the animatable rulers are reached the same way, as Java cannot load their declarations.
 */
public final class InsetsRulerSupport {
    private InsetsRulerSupport() {
    }

    /** The coordinates' size, width in the high 32 bits and height in the low 32 bits. */
    public static long size(LayoutCoordinates coordinates) {
        // To unpack, width is size >>> 32 and height is size & 0xffffffffL.
        return ComposeSizes.intSize(coordinates);
    }

    /** The compose view's InsetsListener (AndroidComposeView.getInsetsListener()). */
    public static InsetsListener insetsListener(View composeView) {
        try {
            // getMethod finds only public methods, inherited ones included, and looks them up on
            // the runtime class on every call.
            return (InsetsListener) composeView.getClass().getMethod("getInsetsListener").invoke(composeView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The window insets rulers that can animate (status bars, navigation bars, IME, ...). */
    public static WindowInsetsRulers[] animatableInsetsRulers() {
        try {
            // The field is static, so get takes null; setAccessible lets the read go ahead even
            // though the field is not public.
            Field field = WindowInsetsRulers_androidKt.class.getDeclaredField("AnimatableInsetsRulers");
            field.setAccessible(true);
            return (WindowInsetsRulers[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * These four getters read packed insets longs by field name; if a field is missing, the getter
     * throws IllegalStateException when called.
     */
    public static long current(WindowWindowInsetsAnimationValues values) {
        return readLong(values, "current");
    }

    public static long maximum(WindowWindowInsetsAnimationValues values) {
        return readLong(values, "maximum");
    }

    public static long sourceValueInsets(WindowWindowInsetsAnimationValues values) {
        return readLong(values, "sourceValueInsets");
    }

    public static long targetValueInsets(WindowWindowInsetsAnimationValues values) {
        return readLong(values, "targetValueInsets");
    }

    private static long readLong(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses, so
            // the field has to be declared exactly there.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.getLong(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Provides the rulers for insets packed as 16-bit left, top, right, bottom (high to low); the
     * right and bottom rulers are measured from the far edges. Unset insets provide nothing.
     */
    public static void provideInsetsValues(RulerScope scope, RectRulers rulers, long insets, int width, int height) {
        // The unset marker is compared as a whole long before any unpacking, so unset insets
        // provide no rulers at all, not even zero.
        if (insets == ValueInsets_androidKt.getUnsetValueInsets()) {
            return;
        }
        // Each side takes 16 bits, and the unsigned shift plus the 0xffff mask give values from 0
        // to 65535. For example, 0x0000_0018_0000_0030L gives left 0, top 24, right 0 and bottom
        // 48.
        int left = (int) ((insets >>> 48) & 0xffffL);
        int top = (int) ((insets >>> 32) & 0xffffL);
        int right = (int) ((insets >>> 16) & 0xffffL);
        int bottom = (int) (insets & 0xffffL);
        scope.provides(rulers.getLeft(), (float) left);
        scope.provides(rulers.getTop(), (float) top);
        // Right and bottom become positions measured from the origin: with width 1080 and right
        // inset 40 the right ruler sits at 1040, and with height 2400 and bottom inset 48 the
        // bottom ruler sits at 2352.
        scope.provides(rulers.getRight(), (float) (width - right));
        scope.provides(rulers.getBottom(), (float) (height - bottom));
    }
}
