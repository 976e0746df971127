package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import branerex.apkextractor.R

/** The parts a saved file's name can have (IconResolver.buildFileName's keys), in the order they are offered. */
private val nameParts = listOf(
    "name" to R.string.settings_name_part_name, "package" to R.string.settings_name_part_package,
    "version_name" to R.string.settings_name_part_version_name, "version_number" to R.string.settings_name_part_version_number,
    "datetime" to R.string.settings_name_part_datetime,
)

/**
 * The saving settings, shown from the settings the saved-APK list's state holds (ApkListUiState, kept by
 * PreferenceUpdater) and stored through [model]: the file-name parts (ActionTask kind 0 turns the checked parts into
 * the stored "index:key" set), the separator, include splits and the split archive format.
 */
@Composable
fun SaveSettings(state: ApkListUiState, model: SettingsModel) {
    val checked = state.nameFormat.map { it.toString().substringAfter(':') }
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(R.string.settings_file_name)
        for ((key, label) in nameParts) {
            OptionRow(stringResource(label), { Checkbox(key in checked, null) }) {
                val keys = nameParts.map { it.first }.filter { (it in checked) != (it == key) }
                ActionTask(nameParts, { format: Any? -> model.set(PreferenceKeys.NAME_FORMAT, (format as Set<*>).map { it.toString() }.toSet()) }, keys).invoke()
            }
        }
        SectionHeader(R.string.settings_separator)
        for ((mode, label) in SpacingMode.entries.zip(listOf(R.string.settings_separator_space, R.string.settings_separator_underscore,
            R.string.settings_separator_hyphen, R.string.settings_separator_dot))) {
            OptionRow(stringResource(label), { RadioButton(state.spaceKind == mode, null) }) { model.set(PreferenceKeys.SPACING_MODE, mode.name) }
        }
        OptionRow(stringResource(R.string.settings_include_splits), { Switch(state.includeSplits, null) }) {
            model.set(PreferenceKeys.INCLUDE_SPLITS, !state.includeSplits)
        }
        SectionHeader(R.string.settings_archive_format)
        for (kind in PackageSourceKind.entries) {
            OptionRow(".${kind.path}", { RadioButton(state.packageSourceKind == kind, null) }) { model.set(PreferenceKeys.PACKAGE_SOURCE_KIND, kind.name) }
        }
    }
}

@Composable
private fun OptionRow(label: String, control: @Composable () -> Unit, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        control()
        Text(label, Modifier.padding(start = 8.dp))
    }
}
