/*
 * Submits one fixed item to the queue by kind: 0 gives a QueueAction, any other kind a
 * QueueCommand; input is unused.
 */
package unnamed

class MessageSender(
    private val queue: ActionQueue,
    private val kind: Byte
) {
    suspend fun send(input: String) {
        if (kind.toInt() == 0) {
            queue.submit(QueueAction(21.toByte()))
        } else {
            queue.submit(QueueCommand(12.toByte()))
        }
    }
}
