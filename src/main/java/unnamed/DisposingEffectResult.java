/*
 * Ends a DisposableEffect by calling dispose on the held target, cast according to kind.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** The result of TaggedFunction kinds 15 and 16: disposes its target when the effect leaves. */
public final class DisposingEffectResult implements DisposableEffectResult {
    public final Object target;
    public final byte kind;

    public DisposingEffectResult(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        // Kind 4 casts to EffectTarget and any other kind casts to EffectHandle, so a target of
        // the other type throws ClassCastException.
        switch (kind) {
            case 4:
                ((EffectTarget) target).dispose();
                return;
            default:
                ((EffectHandle) target).dispose();
        }
    }
}
