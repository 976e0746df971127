/*
 * Builds the saving-settings screen in Compose. SaveSettings reads the current choices from
 * ApkListUiState and writes each change through SettingsModel.set under a PreferenceKeys key.
 * NamePartList shows the file-name parts as a checkable list that a long press reorders, and
 * CheckRow is one of its rows. The stored name format is a set of "index:key" strings, so each
 * part's position lives in the string itself, and the list order is rebuilt from the set whenever
 * the stored set changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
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
    // Drops everything up to the first colon, so "0:name" becomes "name", while an entry with no
    // colon is kept whole. The result is used only for membership tests, so set iteration order
    // does not matter here.
    val checked = state.nameFormat.map { it.toString().substringAfter(':') }
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(R.string.settings_file_name)
        NamePartList(checked, state.nameFormat, model)
        SectionHeader(R.string.settings_separator)
        // zip pairs SpacingMode's entries with the four labels by position, so the label list must
        // follow the enum's declaration order; unmatched items on either side are dropped.
        for ((mode, label) in SpacingMode.entries.zip(listOf(R.string.settings_separator_space, R.string.settings_separator_underscore,
            R.string.settings_separator_hyphen, R.string.settings_separator_dot))) {
            // The mode is stored by its enum name, and its row is selected when it equals the
            // state's spaceKind.
            ChoiceRow(stringResource(label), state.spaceKind == mode) { model.set(PreferenceKeys.SPACING_MODE, mode.name) }
        }
        // The switch's new value is passed straight into the stored setting.
        SwitchRow(stringResource(R.string.settings_include_splits), state.includeSplits) { model.set(PreferenceKeys.INCLUDE_SPLITS, it) }
        SectionHeader(R.string.settings_archive_format)
        // One row per archive kind, labelled with its path after a leading dot and stored by its
        // enum name.
        for (kind in PackageSourceKind.entries) {
            ChoiceRow(".${kind.path}", state.packageSourceKind == kind) { model.set(PreferenceKeys.PACKAGE_SOURCE_KIND, kind.name) }
        }
    }
}

/**
 * The name parts in the order they make the name: the stored ones first (ElementComparator kind 25 orders the
 * "index:key" entries), then the others. A tap checks or unchecks a part; a long press drags it to another place
 * (DragDropState with the drag handler ContentLambda kind 2). Each change is stored through ActionTask kind 0; none
 * left chosen shows a toast (ApkActionCoroutine kind 0).
 */
@Composable
private fun NamePartList(checked: List<String>, format: Set<*>, model: SettingsModel) {
    // Remembered once; the effect below fills it, and drags reorder it in place.
    val parts = remember { mutableStateListOf<Pair<String, Int>>() }
    // Runs again only when the stored set changes, so an on-screen reorder stays as it is until a
    // new set arrives.
    LaunchedEffect(format) {
        @Suppress("UNCHECKED_CAST")
        val order = format.map { it.toString() }.sortedWith(ElementComparator(25.toByte()) as Comparator<String>).map { it.substringAfter(':') }
        // Clearing before refilling keeps each part in the list only once.
        parts.clear()
        // A stored key takes its stored position, and a key that is not found gets nameParts.size,
        // which puts it after all stored ones. sortedBy is stable, so unstored parts keep their
        // nameParts order. For example, a stored order of [package, name] gives package, name,
        // version_name, version_number, datetime.
        parts.addAll(nameParts.sortedBy { order.indexOf(it.first).takeIf { i -> i >= 0 } ?: nameParts.size })
    }
    // Each call passes a snapshot of parts, taken with toList, so later reordering cannot change
    // what that call stores. Every element of the produced set is converted to its string form
    // before it is written under NAME_FORMAT.
    val store = { keys: List<String> ->
        ActionTask(parts.toList(), { value: Any? -> model.set(PreferenceKeys.NAME_FORMAT, (value as Set<*>).map { it.toString() }.toSet()) }, keys).invoke()
    }
    val context = LocalContext.current
    // One State object whose value follows checked, so the coroutine below can read the latest
    // value.
    val anyChosen = rememberUpdatedState(checked.isNotEmpty())
    // The only key is anyChosen.value, so the coroutine restarts whenever the selection switches
    // between empty and non-empty. An ApkActionCoroutine built in a later composition without such
    // a switch is not launched.
    LaunchedEffect(anyChosen.value, ApkActionCoroutine(context, context.resources, anyChosen, null, 0) as suspend CoroutineScope.() -> Unit)
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The removal happens before the insertion, so to is an index in the shortened list. For
    // example, moving from 0 to 2 in [a, b, c] gives [b, c, a].
    val dragState = remember { DragDropState(listState) { from, to -> parts.add(to, parts.removeAt(from)) } }
    // Shared with the drag handler together with the list's coroutine scope; remembering it lets a
    // running job survive recomposition.
    val scrollJob = remember { mutableStateOf<Job?>(null) }
    // pointerInput(Unit) keeps the first endDrag it receives for the whole life of the list, so
    // endDrag reads checked through this updated state rather than through a captured value.
    val checkedNow by rememberUpdatedState(checked)
    // Remembered without keys, so it keeps the first dragState, scrollJob and scope it was given.
    val onDrag = remember { ContentLambda(dragState, scrollJob, scope, 2.toByte()) }
    // Also called when the list leaves the screen between gestures: only a drag in progress is ended and stored.
    val endDrag: () -> Unit = {
        if (dragState.draggedItem.value != null) {
            // Offset, item and index are all reset before storing, and an index of -1 means no row
            // is being dragged.
            dragState.dragOffset.floatValue = 0f
            dragState.draggedItem.value = null
            dragState.draggedIndex.intValue = -1
            // The order reached by the drag is stored with the checked keys as they are at that
            // moment.
            store(checkedNow)
        }
    }
    LazyColumn(
        Modifier.fillMaxWidth().heightIn(max = (56 * nameParts.size).dp).pointerInput(Unit) {
            detectDragGesturesAfterLongPress(
                onDragStart = { start ->
                    listState.layoutInfo.visibleItemsInfo.firstOrNull { start.y.toInt() in it.offset..it.offset + it.size }?.let {
                        dragState.draggedItem.value = it
                        dragState.draggedIndex.intValue = it.index
                    }
                },
                onDragEnd = endDrag, onDragCancel = endDrag, onDrag = { change, amount -> onDrag.invoke(change, amount) },
            )
        },
        state = listState,
        userScrollEnabled = false,
    ) {
        // Rows are keyed by their part key, so each row keeps its composition state through
        // reorders.
        itemsIndexed(parts, key = { _, part -> part.first }) { index, (key, label) ->
            // The dragged part follows the finger: its start when the drag began plus the drag, less its slot's start.
            val slot = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
            // Only the row at draggedIndex shifts, and only while its slot is visible; every other
            // row gets 0. For example, a part that began at offset 112, has dragOffset 60 and now
            // sits in a slot at 168 gets a shift of 112 + 60 - 168 = 4.
            val shift = dragState.draggedItem.value?.takeIf { index == dragState.draggedIndex.intValue && slot != null }
                ?.let { it.offset + dragState.dragOffset.floatValue - slot!!.offset } ?: 0f
            // A shifted row is drawn above its neighbours and filled with the surface colour, so
            // it covers the rows it passes over.
            Box(Modifier.zIndex(if (shift != 0f) 1f else 0f).graphicsLayer { translationY = shift }.background(MaterialTheme.colorScheme.surface)) {
                CheckRow(stringResource(label), key in checked) {
                    // Flips membership of the tapped key only: each part, taken in on-screen
                    // order, is kept when its checked state differs from whether it is the tapped
                    // key. With checked [name] and a tap on package, the result is [name,
                    // package]; a tap on name instead gives [].
                    store(parts.map { it.first }.filter { (it in checked) != (it == key) })
                }
            }
        }
    }
}

@Composable
private fun CheckRow(label: String, checked: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The whole row is the click target. The checkbox gets a null change handler, so it only
        // shows the state and does not take clicks itself.
        Checkbox(checked, null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}
