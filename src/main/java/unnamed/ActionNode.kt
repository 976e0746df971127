/*
 * Gives the start and end hooks and the node block in continuation-passing form, so Java can run
 * them without suspend functions. Either hook may be null.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A node with optional suspend start and end hooks around its block (BackupNotificationContinuation body 8); a hook is called as invoke(continuation). */
class ActionNode(
    @JvmField val onStart: ((Continuation<Any?>) -> Any?)?,
    @JvmField val onEnd: ((Continuation<Any?>) -> Any?)?,
)

/** The block run on an [ActionNode]: returns its result or COROUTINE_SUSPENDED. */
fun interface NodeBlock {
    fun run(node: ActionNode, continuation: Continuation<Any?>): Any?
}
