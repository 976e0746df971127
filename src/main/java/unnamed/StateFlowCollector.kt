package unnamed

class StateFlowCollector(
    private val holder: Connector,
    private val kind: Byte
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        if (kind.toInt() == 0) {
            holder.session().await()
        } else {
            holder.client.value.execute(QueryBlock(3, null))
        }
}
