/*
 * Click handlers and content for list rows and a dialog. ItemToggleAction keeps a row's checked
 * state and a shared selection list in step, and ItemToggleIconContent draws the checkbox icon for
 * that state. ConfirmAction and ConfirmLabel form a dialog's OK button.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import branerex.apkextractor.R

/** A row's select button: adds the item to the selected items or takes it out, and keeps the row's checked state in step. */
class ItemToggleAction(
    private val item: Any?,
    private val selectedItems: MutableList<Any?>,
    private val checked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The branch follows checked, not whether item is already in the list, so the flag and the
        // list membership must start out in step.
        if (checked.value) {
            selectedItems.remove(item)
            checked.value = false
        } else {
            selectedItems.add(item)
            checked.value = true
        }
    }
}

/** The select button's icon, checked or not. */
@Composable
fun ItemToggleIconContent(checked: MutableState<Boolean>) {
    // Read once, so the icon and its content description always reflect the same state.
    val on = checked.value
    Icon(
        painterResource(if (on) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background),
        stringResource(if (on) R.string.item_deselect else R.string.item_select),
    )
}

/** A dialog's confirm button: hands the value on, then closes the dialog. */
class ConfirmAction(
    private val value: String,
    private val onValue: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // onDismiss runs only after onValue returns; if onValue throws, the dialog is not
        // dismissed.
        onValue(value)
        onDismiss()
    }
}

/** The confirm button's label. */
val ConfirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
