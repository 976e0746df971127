@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.Modifier

/** Node of LegacyAdaptingPlatformTextInputElement: the adapter, text field state and selection manager it works with. */
internal class LegacyAdaptingPlatformTextInputModifierNode(
    var serviceAdapter: TextInputServiceAdapter,
    var legacyTextFieldState: LegacyTextFieldState,
    var textFieldSelectionManager: TextFieldSelectionManager,
) : Modifier.Node()
