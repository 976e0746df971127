/*
 * Suspends while SheetState.show or hide runs, choosing between them by the kind byte fixed at
 * construction, and returns when that call returns.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class SheetVisibilityTask(
    private val sheetState: SheetState,
    private val kind: Byte,
) {
    suspend fun run() {
        // Kind 0 shows the sheet; any other kind hides it.
        if (kind.toInt() == 0) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}
