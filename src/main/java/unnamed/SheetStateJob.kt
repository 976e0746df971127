package unnamed

class SheetStateJob(
    private val sheetState: m25,
    private val action: Byte
) {

    suspend fun run() {
        // Several codes share a call: 0, 5 and 9 call f; 1, 6 and 8 call d, as does any unknown
        // code.
        when (action.toInt()) {
            0 -> sheetState.f()
            1 -> sheetState.d()
            2, 4 -> {
                // Codes 2 and 4 call b only when G accepts Expanded.
                if (sheetState.c.G(n25.Expanded) as Boolean) {
                    sheetState.b(n25.Expanded, sheetState.e)
                }
            }
            3 -> sheetState.g()
            5 -> sheetState.f()
            6 -> sheetState.d()
            7 -> {
                // Code 7 calls g only while the sheet is Hidden.
                if (sheetState.d.h.getValue() == n25.Hidden) {
                    sheetState.g()
                }
            }
            8 -> sheetState.d()
            9 -> sheetState.f()
            else -> sheetState.d()
        }
    }
}
