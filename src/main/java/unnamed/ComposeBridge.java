/*
 * Gives Java code direct entry to Compose runtime and Material3 composables. Each method forwards
 * the call together with the Composer it must pass explicitly. Every method is a stateless
 * pass-through: a caller's changed bits go through unchanged where a parameter takes them, and the
 * other methods use fixed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;

/** Library composables called with an explicit Composer, for Kotlin code in compiled form (Kotlin cannot pass one). */
public final class ComposeBridge {
    private ComposeBridge() {
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer, int changed) {
        // LaunchedEffect restarts block whenever key changes and cancels it when the call leaves
        // the composition.
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    public static void text(String text, Composer composer) {
        ComposeInterop.PlainText(text, composer, 0);
    }

    public static void provideAll(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        // Every value in the array is provided to content at once.
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    public static void provideOne(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        // This single-value overload avoids building an array for one provided value.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** collectAsState(flow) with its default context. */
    public static State collectAsState(StateFlow flow, Composer composer) {
        // The returned State updates whenever the flow emits, and its first value is the flow's
        // current value.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        // args fill the format placeholders of the resource string.
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** A remembered, tracked composable lambda (the form compiled code keeps its content lambdas in). */
    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, kotlin.Unit> rememberLambda(int key, Object block, Composer composer) {
        // The double cast through Object lets the library's lambda type be returned as a typed
        // Function2. true marks the lambda as tracked, so its content can recompose.
        return (Function2<Composer, Integer, kotlin.Unit>) (Object) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Material3 Surface with packed colors and elevations in dp. */
    public static void surface(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color, long contentColor,
                               float tonalElevation, float shadowElevation, Function2 content, Composer composer, int changed) {
        // Colors arrive as packed Color bits and elevations as raw dp floats, and both are
        // forwarded unchanged.
        SnackbarComposables.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed);
    }
}
