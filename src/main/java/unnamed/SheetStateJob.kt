@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope

class SheetStateJob(
    private val sheetState: SheetState,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Several codes share a call: 0, 5 and 9 call partialExpand; 1, 6 and 8 call hide, as
        // does any unknown code.
        when (kind.toInt()) {
            0 -> sheetState.partialExpand()
            1 -> sheetState.hide()
            2, 4 -> {
                // Codes 2 and 4 expand only when confirmValueChange accepts Expanded.
                if (sheetState.confirmValueChange.invoke(SheetValue.Expanded)) {
                    sheetState.animateTo(SheetValue.Expanded, sheetState.showMotionSpec)
                }
            }
            3 -> sheetState.show()
            5 -> sheetState.partialExpand()
            6 -> sheetState.hide()
            7 -> {
                // Code 7 calls show only while the sheet is Hidden.
                if (sheetState.currentValue == SheetValue.Hidden) {
                    sheetState.show()
                }
            }
            8 -> sheetState.hide()
            9 -> sheetState.partialExpand()
            else -> sheetState.hide()
        }
    }
}
