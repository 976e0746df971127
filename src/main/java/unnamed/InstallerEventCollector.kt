/*
 * Routes each value from a collected flow. A UiText is resolved against the given resources, shown
 * as a short toast and then handed to onMessage as a plain string. Any other value, null included,
 * goes unchanged to onEvent.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the installed-apps screen's one-shot events: a message (UiText) is shown as a toast,
 * any other event goes to [onEvent].
 */
class InstallerEventCollector(
    private val context: Context,
    private val onEvent: (Any?) -> Unit,
    private val resources: Resources,
    private val onMessage: (Any?) -> Unit,
    private val callback: MutableState<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is UiText) {
            val text = value.asString(resources)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            // onMessage receives the resolved string, not the UiText, and only after the toast has
            // been shown.
            onMessage(text)
        } else {
            onEvent(value)
        }
    }
}
