/*
 * A suspend function of a coroutine scope that calls block with connector as its one argument and
 * returns what block returns; the scope is not passed on.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The fade part of a press animation: runs the block on the connector, in the animation's scope. */
class FadeJob(
    private val pressed: Boolean,
    private val connector: Connector,
    private val block: Function2<Any?, Any?, Any?>,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The cast lets the two-argument block be called as a one-argument suspend function, with
        // the continuation filling its second slot.
        @Suppress("UNCHECKED_CAST")
        return (block as suspend (Any?) -> Any?)(connector)
    }
}
