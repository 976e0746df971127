/*
 * A static composition local whose default factory throws, so reading it where no value was
 * provided fails with IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

/** The composition local that carries the HostView (the hosting view). */
public final class LocalHostView {
    public static final CompositionLocal LOCAL = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No view provided");
    });

    private LocalHostView() {
    }
}
