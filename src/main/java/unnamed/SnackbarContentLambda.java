/*
 * A compiled-form composable lambda that a Surface invokes as its content, holding the snackbar's
 * three slot lambdas and two packed colours. On each invocation it passes an inner composable
 * lambda to withMessageStyle. That inner lambda reads the action text style in the same
 * composition and calls snackbarRow with it, the slots and the colours. Both levels run the same
 * skip check on their own changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of the snackbar's surface: the message style around the one-row layout of text, action and dismiss action. */
public final class SnackbarContentLambda implements Function2<Composer, Integer, Unit> {
    private final Function2 action;
    private final Function2 content;
    private final Function2 dismissAction;
    private final long actionContentColor;
    private final long dismissActionContentColor;

    public SnackbarContentLambda(Function2 action, Function2 content, Function2 dismissAction, long actionContentColor, long dismissActionContentColor) {
        this.action = action;
        this.content = content;
        this.dismissAction = dismissAction;
        this.actionContentColor = actionContentColor;
        this.dismissActionContentColor = dismissActionContentColor;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The low two bits of changed equal 2 when no parameter changed. If the composer may also
        // skip, the whole group is skipped and nothing is composed again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SnackbarComposables.withMessageStyle((Function2<Composer, Integer, Unit>) (inner, innerChanged) -> {
            if ((innerChanged & 3) == 2 && inner.getSkipping()) {
                inner.skipToGroupEnd();
            } else {
                MiscHelpersKt.snackbarRow(content, action, dismissAction, SnackbarComposables.actionTextStyle(inner, 0),
                        actionContentColor, dismissActionContentColor, inner, 0);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
