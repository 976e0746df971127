/*
 * Composable content for the snackbar's action slot. It draws a button with the captured label and
 * colour, and a click calls performAction on the captured snackbar data.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The snackbar's action (kind 4): a text button in the action color that performs the action. */
public final class TaggedActionLambda implements Function2<Composer, Integer, Unit> {
    private final long color;
    private final SnackbarData data;
    private final String label;
    private final byte kind;

    public TaggedActionLambda(long color, SnackbarData data, String label, byte kind) {
        this.color = color;
        this.data = data;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits equal 2, nothing this lambda reads has changed, so if the composer
        // allows skipping, the previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnackbarComposables.actionButton(label, color, () -> {
                data.performAction();
                return Unit.INSTANCE;
            }, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
