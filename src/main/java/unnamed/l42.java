package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

/** The composition local that carries the k16 (the hosting view). */
public final class l42 {
    public static final CompositionLocal a = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No view provided");
    });

    private l42() {
    }
}
