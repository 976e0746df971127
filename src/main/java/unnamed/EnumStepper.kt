/*
 * A suspend lambda that walks an array of Step values in order and, for some steps, calls into a
 * StepHandler with a shared event and the step's position. Steps of ordinal 0 are skipped, ordinal
 * 1 goes to processSecond and ordinal 2 to processThird; any other ordinal throws. Before each
 * handler call the loop saves its locals into fields and sets label, so a resume continues with
 * the following step.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EnumStepper(
    val steps: Array<Step>,
    val handler: StepHandler,
    val default: StepEvent,
    continuation: Continuation<Any?>?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var index: Int = 0
    var size: Int = 0
    var label: Byte = 0
    var savedSteps: Array<Step>? = null
    var savedHandler: StepHandler? = null
    var savedEvent: StepEvent? = null
    var count: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as StepScope?
        return (create(p2 as Continuation<*>, scope) as EnumStepper).invokeSuspend(Result.success(Unit))
    }

    /**
     * The scope argument is ignored; the copy starts from label 0 with the same steps, handler and
     * default event.
     */
    override fun create(continuation: Continuation<*>, value: Any?): Continuation<*> {
        return EnumStepper(steps, handler, default, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label.toInt()
        val size: Int
        val event: StepEvent
        val stepHandler: StepHandler
        val pending: Array<Step>
        var i: Int
        var count: Int
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            size = this.size
            val resumedIndex = this.index
            count = this.count
            event = this.savedEvent!!
            stepHandler = this.savedHandler!!
            pending = this.savedSteps!!
            result.getOrThrow()
            // Resuming continues after the step that suspended; count was saved already
            // incremented.
            i = resumedIndex + 1
        } else {
            result.getOrThrow()
            pending = steps
            size = pending.size
            i = 0
            stepHandler = handler
            event = default
            count = 0
        }
        while (i < size) {
            val step = pending[i]
            // count rises by one on every step, skipped or not, so it always equals i, and the
            // handler gets the value before the increment. For steps [0, 1, 2], processSecond sees
            // 1 and processThird sees 2.
            val next = count + 1
            val ordinal = step.ordinal
            if (ordinal != 0) {
                val suspended = COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    this.savedSteps = pending
                    this.savedHandler = stepHandler
                    this.savedEvent = event
                    this.count = next
                    this.index = i
                    this.size = size
                    this.label = 2
                    // A handler that finishes without suspending lets the loop go on to the next
                    // step at once.
                    if (stepHandler.processThird(event, count, this) === suspended) {
                        return suspended
                    }
                } else {
                    this.savedSteps = pending
                    this.savedHandler = stepHandler
                    this.savedEvent = event
                    this.count = next
                    this.index = i
                    this.size = size
                    this.label = 1
                    if (stepHandler.processSecond(event, count, this) === suspended) {
                        return suspended
                    }
                }
                count = next
            } else {
                count = next
            }
            i++
        }
        return Unit
    }
}
