package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class FlagCollector(
    private val target: SheetState,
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
