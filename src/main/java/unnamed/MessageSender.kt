package unnamed

class MessageSender(
    private val channel: ActionQueue,
    private val kind: Byte
) {
    /**
     * Kind 0 submits a QueueAction, any other kind a QueueCommand.
     */
    suspend fun send(input: String) {
        if (kind.toInt() == 0) {
            channel.submit(QueueAction(21.toByte()))
        } else {
            channel.submit(QueueCommand(12.toByte()))
        }
    }
}
