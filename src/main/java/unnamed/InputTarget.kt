/*
 * Suspend interface with two operations: stop at a given priority, or settle.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * A scrollable target that InputDispatchJob can stop, or let settle at rest.
 */
interface InputTarget {
    suspend fun stop(priority: MutatePriority)

    suspend fun settle()
}
