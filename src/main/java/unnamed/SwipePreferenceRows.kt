/*
 * Compose rows for the swipe preference screen: a section title, two clickable labels for the
 * start and end swipe actions, and a switch with a threshold slider. The rows hold no state. Every
 * value comes in as a parameter and every user change goes out through the given function, so the
 * caller must recompose with the new value for the screen to change.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The title above a group of preferences. */
@Composable
fun SectionHeader(@StringRes titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
    )
}

/** The start and end swipe actions, each shown by its label; a click hands the label to its action. */
@Composable
fun SwipeStartRows(startLabel: String, startAction: Function1<Any?, Any?>, endLabel: String, endAction: Function1<Any?, Any?>) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = startLabel,
            modifier = Modifier.fillMaxWidth().clickable { startAction(startLabel) }.padding(16.dp),
        )
        Text(
            text = endLabel,
            modifier = Modifier.fillMaxWidth().clickable { endAction(endLabel) }.padding(16.dp),
        )
    }
}

/** The switch that turns the swipe action on and the slider for its threshold. */
@Composable
fun SwipeEndRows(swipeEnabled: Boolean, swipeAction: Function1<Any?, Any?>, threshold: Float, dismissAction: Function1<Any?, Any?>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The switch does not flip on its own: it shows swipeEnabled and reports the requested
            // state, so nothing changes until the caller recomposes with a new value.
            Switch(checked = swipeEnabled, onCheckedChange = { swipeAction(it) })
        }
        // Reported values stay between 8 and 96. While swipeEnabled is false the slider is
        // disabled and reports nothing.
        Slider(value = threshold, onValueChange = { dismissAction(it) }, enabled = swipeEnabled, valueRange = 8f..96f)
    }
}
