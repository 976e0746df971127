/*
 * Lets Java code call two suspend functions by passing the caller's continuation explicitly; each
 * method returns what the suspend call returns, which can be the coroutine suspension marker.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** coroutineScope and Animatable.animateTo for hand-lowered state machines, which pass their own continuation. */
public final class ScopeRunner {
    private ScopeRunner() {
    }

    /** Runs block in a new coroutine scope (kotlinx coroutineScope). */
    public static Object run(Continuation continuation, Function2 block) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** Animates to target with spec, starting from the current velocity. */
    public static Object animateTo(Animatable animatable, Object target, AnimationSpec spec, Continuation continuation) {
        // Starting from the animatable's own velocity keeps the motion continuous if it is already
        // moving; the null block means no per-frame callback.
        return animatable.animateTo(target, spec, animatable.getVelocity(), null, continuation);
    }
}
