/*
 * Composable content for the snackbar's message slot, showing the message text of the captured
 * snackbar data.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The snackbar's message text (kind 9). */
public final class TaggedMessageLambda implements Function2<Composer, Integer, Unit> {
    private final SnackbarData data;
    private final byte kind;

    public TaggedMessageLambda(SnackbarData data, byte kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Low bits equal to 2 mean no input changed, so a skipping composer keeps the text already
        // shown.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnackbarComposables.message(data.getVisuals().getMessage(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
