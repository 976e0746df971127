/*
 * Each method receives the run's event, an index and the caller's continuation, which it resumes
 * if it suspends.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Handles the second and third steps, in compiled form (may return COROUTINE_SUSPENDED). */
interface StepHandler {
    fun processSecond(event: StepEvent, index: Int, continuation: Continuation<Any?>): Any?

    fun processThird(event: StepEvent, index: Int, continuation: Continuation<Any?>): Any?
}
