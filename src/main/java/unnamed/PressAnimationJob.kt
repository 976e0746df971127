package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PressAnimationJob : SuspendLambda, SuspendFunction {

    var started = false
    val mode: Byte
    val target: Any? // Connector or Animatable
    val pressed: Boolean // Shared flag of both modes
    val action: Any? // SuspendFunction or AnimationSpec

    // Constructor for the FadeJob mode
    constructor(connector: Connector, m: Any?, pressed: Boolean, block: SuspendFunction, completion: Continuation<Unit>?) : super(2, completion) {
        this.mode = 0
        this.target = connector
        this.pressed = pressed
        this.action = block
    }

    // Constructor for the Animatable.animateTo mode
    constructor(animatable: Animatable, pressed: Boolean, spec: AnimationSpec, completion: Continuation<Unit>?) : super(2, completion) {
        this.mode = 1
        this.target = animatable
        this.pressed = pressed
        this.action = spec
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return if (mode.toInt() == 0) {
            PressAnimationJob(target as Connector, null, pressed, action as SuspendFunction, completion as Continuation<Unit>)
        } else {
            PressAnimationJob(target as Animatable, pressed, action as AnimationSpec, completion as Continuation<Unit>)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as PressAnimationJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (mode.toInt()) {
            0 -> {
                // Mode 0: FadeJob
                val connector = target as Connector
                // On resume the outcome of ScopeRunner.run arrives as result and is passed through
                // unchanged.
                if (started) {
                    return result
                }
                started = true
                val fadeJob = FadeJob(pressed, connector, action as SuspendFunction, null)
                val outcome = ScopeRunner.run(this, fadeJob)
                if (outcome == suspended) {
                    return suspended
                }
                return outcome
            }

            else -> {
                // Mode 1: animateTo
                val animatable = target as Animatable
                // Resumption after animateTo suspended. Its outcome is dropped, and this mode
                // always completes with Unit.
                if (started) {
                    return Unit
                }
                started = true

                // Pressed animates to full scale 1.0, and released animates down to 0.8.
                val scale = if (pressed) 1.0f else 0.8f
                val targetValue = scale
                val spec = action as AnimationSpec

                // Mask 12 leaves the two trailing null arguments at their defaults
                if (Animatable.animateTo(animatable, targetValue, spec, null, null, this, 12) == suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
