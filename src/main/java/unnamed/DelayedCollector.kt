package unnamed

import kotlinx.coroutines.delay

class DelayedCollector(
    private val source: ValueStore,
    private val value: StoredValue,
    private val holder: ValueHolder,
    private val kind: Byte,
) {
    suspend fun run() {
        delay(Delays.DEFAULT)

        source.save(value)

        // Saved first; kind 0 sets the primary value, any other kind the secondary.
        if (kind.toInt() == 0) {
            holder.primaryValue = value
        } else {
            holder.secondaryValue = value
        }
    }
}
