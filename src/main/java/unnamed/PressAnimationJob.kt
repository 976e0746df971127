/*
 * A hand-built suspend lambda with two modes, set by which constructor is used. Mode 0 runs a
 * FadeJob through CoroutineScopes.run. Mode 1 animates a ScaleAnimatable to 1.0 when pressed and
 * to 0.8 otherwise. invoke calls create to make a fresh instance, then starts it with
 * invokeSuspend. The started flag tells the first entry apart from a resume after suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PressAnimationJob : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * This is false on the first entry and true when the coroutine resumes after suspending.
     */
    var started = false
    /**
     * 0 selects the fade path and 1 the animateTo path; both create and invokeSuspend branch on
     * it.
     */
    val mode: Byte
    val target: Any? // Connector or Animatable
    val pressed: Boolean // Shared flag of both modes
    val action: Any? // SuspendFunction or AnimationSpec

    // Constructor for the FadeJob mode
    constructor(connector: Connector, m: Any?, pressed: Boolean, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any>?) : super(2, completion) {
        this.mode = 0
        this.target = connector
        this.pressed = pressed
        this.action = block
    }

    // Constructor for the Animatable.animateTo mode
    constructor(animatable: ScaleAnimatable, pressed: Boolean, spec: ScaleSpec, completion: Continuation<Any>?) : super(2, completion) {
        this.mode = 1
        this.target = animatable
        this.pressed = pressed
        this.action = spec
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        // create rebuilds an instance with the same fields and the new completion, so each run
        // starts with started false. The value argument is not used.
        return if (mode.toInt() == 0) {
            PressAnimationJob(target as Connector, null, pressed, action as Function2<Any?, Any?, Any?>, completion as Continuation<Any>)
        } else {
            PressAnimationJob(target as ScaleAnimatable, pressed, action as ScaleSpec, completion as Continuation<Any>)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // This starts the new copy with a Unit success as the first-entry input.
        return (create(completion as Continuation<*>, scope) as PressAnimationJob).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (mode.toInt()) {
            0 -> {
                // Mode 0: FadeJob
                val connector = target as Connector
                // On resume the outcome of CoroutineScopes.run arrives as result and is passed through
                // unchanged.
                if (started) {
                    return result.getOrThrow()
                }
                started = true
                val fadeJob = FadeJob(pressed, connector, action as Function2<Any?, Any?, Any?>, null)
                // This instance is passed as the continuation, so returning COROUTINE_SUSPENDED
                // tells the caller the job will resume here later.
                val outcome = CoroutineScopes.run(this, fadeJob)
                if (outcome == suspended) {
                    return suspended
                }
                return outcome
            }

            else -> {
                // Mode 1: animateTo
                val animatable = target as ScaleAnimatable
                // On resume after animateTo suspended, the job ends with Unit.
                if (started) {
                    return Unit
                }
                started = true

                // For example, pressed false gives a target of 0.8f.
                val targetValue = if (pressed) 1.0f else 0.8f
                val spec = action as ScaleSpec

                // Mask 12 leaves the two trailing null arguments at their defaults
                if (AnimatableCalls.animateTo(animatable, targetValue, spec, null, null, this, 12) == suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
