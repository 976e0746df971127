/*
 * Builds the Compose pieces of the auto-backup settings: a row that opens an OK/cancel dialog, a
 * checkbox list for that dialog's body, and the screen content. The screen content joins the
 * master switch, the per-app multi-select and the battery exemption row. AutoBackupContent passes
 * the installed apps' labels and package names to AutoBackupSection as parallel arrays, and
 * selectionList edits a shared MutableState set by replacing it with new sets.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import branerex.apkextractor.R

/**
 * A preference row that opens a dialog: [content] is the dialog's body; confirming calls
 * [onConfirm], dismissing or cancelling calls [onDismiss].
 */
@Composable
fun DialogPreference(
    modifier: Modifier,
    icon: ImageVector?,
    enabled: Boolean,
    iconDescription: String? = null,
    title: String,
    summary: String?,
    onDismiss: () -> Unit,
    dismissLabel: String? = null,
    singleLineSummary: Boolean = false,
    content: @Composable () -> Unit,
    onConfirm: () -> Unit,
    showDivider: Boolean = false,
) {
    // Whether the dialog is shown; rememberSaveable keeps it open across configuration changes.
    var open by rememberSaveable { mutableStateOf(false) }
    // The row only opens the dialog, and the click does nothing while enabled is false; a null
    // summary or icon leaves that slot empty.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = if (summary != null) {
            { Text(summary, maxLines = if (singleLineSummary) 1 else Int.MAX_VALUE) }
        } else null,
        leadingContent = if (icon != null) {
            { Icon(icon, contentDescription = iconDescription) }
        } else null,
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled) { open = true },
    )
    if (showDivider) HorizontalDivider()
    // Every way out (back press or outside tap, OK, cancel) closes the dialog first and then calls
    // its callback; a null dismissLabel falls back to the platform Cancel text.
    if (open) {
        AlertDialog(
            onDismissRequest = {
                open = false
                onDismiss()
            },
            title = { Text(title) },
            text = content,
            confirmButton = {
                TextButton(onClick = {
                    open = false
                    onConfirm()
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    open = false
                    onDismiss()
                }) { Text(dismissLabel ?: stringResource(android.R.string.cancel)) }
            },
        )
    }
}

/** Body of the multi-select dialog: one checkbox row per (entry, value) pair, checked when the value is in [selection]. */
fun selectionList(entryPairs: List<Pair<String, String>>, selection: MutableState<Set<String>>): @Composable () -> Unit = {
    LazyColumn {
        // Each pair is (shown label, stored value); checked is read from the state on each
        // composition.
        items(entryPairs) { (entry, value) ->
            val checked = value in selection.value
            // Builds a new set rather than changing the old one, so the state sees a new value.
            // For example, with {a} selected, tapping b gives {a, b} and tapping a gives {}.
            val toggle = {
                selection.value = if (checked) selection.value - value else selection.value + value
            }
            Row(
                Modifier.fillMaxWidth().clickable(onClick = toggle).padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox ignores its new value and uses the same toggle as the row, which
                // flips the value based on checked.
                Checkbox(checked = checked, onCheckedChange = { toggle() })
                Text(entry)
            }
        }
    }
}

/**
 * The auto-backup settings: the on/off switch ([canEnable] false, e.g. without a save folder,
 * disables it), the apps to back up (chosen among the installed apps that AppListViewModel lists), and the battery
 * optimisation exemption.
 */
@Composable
fun AutoBackupContent(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    canEnable: Boolean,
    apps: Any?,
    autoBackupList: Set<String>,
    onAutoBackupListChange: (Set<String>) -> Unit,
    ignoringBatteryOptimizations: Boolean,
    onBatteryOptimizationClick: (Boolean) -> Unit,
) {
    // The installed list follows the apps flow of this AppListViewModel.
    val appList: AppListViewModel = viewModel()
    // Turns each item into (label, packageName); this order sets the order of the dialog rows.
    val installed = appList.apps.collectAsState().value.items.map { it.label to it.packageName }
    Column {
        // The switch stays usable while auto backup is on even if canEnable is false, so it can
        // always be turned off. For example, enabled true and canEnable false leaves it enabled,
        // while both false disables it.
        ListItem(
            headlineContent = { Text(stringResource(R.string.auto_backup_title)) },
            supportingContent = { Text(stringResource(R.string.auto_backup_summary)) },
            trailingContent = {
                Switch(checked = enabled, onCheckedChange = onToggle, enabled = canEnable || enabled)
            },
        )
        // Labels and package names come from the same list, so index i of each array refers to the
        // same app.
        AutoBackupUtilsKt.AutoBackupSection(
            Modifier,
            null,
            stringResource(R.string.auto_backup_apps_title),
            stringResource(R.string.auto_backup_apps_summary, autoBackupList.size),
            true,
            installed.map { it.first }.toTypedArray(),
            installed.map { it.second }.toTypedArray(),
            autoBackupList,
            onAutoBackupListChange,
            currentComposer,
            0,
        )
        // The row click and the switch both call onBatteryOptimizationClick; the row passes the
        // flipped current value.
        ListItem(
            headlineContent = { Text(stringResource(R.string.auto_backup_battery_title)) },
            supportingContent = { Text(stringResource(R.string.auto_backup_battery_summary)) },
            trailingContent = {
                Switch(checked = ignoringBatteryOptimizations, onCheckedChange = onBatteryOptimizationClick)
            },
            modifier = Modifier.clickable { onBatteryOptimizationClick(!ignoringBatteryOptimizations) },
        )
    }
}
