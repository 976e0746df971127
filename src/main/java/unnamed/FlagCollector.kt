package unnamed

class FlagCollector(
    private val target: ToggleController,
    private val kind: Byte,
) {
    suspend fun run() {
        // Kind 0 shows the target; any other kind hides it.
        if (kind.toInt() == 0) {
            target.show()
        } else {
            target.hide()
        }
    }
}
