/*
 * An interface with a single method, so a lambda can serve as a gesture's handling code.
 */
package unnamed

import kotlinx.coroutines.Job

/** The work of one gesture: handles the events [dispatcher] delivers, for the caller's [job]. */
fun interface GestureHandler {
    suspend fun handle(dispatcher: EventDispatcher, job: Job?)
}
