/*
 * Holds what a drag-to-reorder LazyColumn reads and writes as snapshot state: the offset, the
 * dragged item and its index. It also provides a task that scrolls the list during a drag.
 */
package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * Drag-to-reorder state of a LazyColumn: the list, the move callback (from, to), how far the dragged
 * item has moved, the dragged item as it was when the drag began, and the index it sits at now.
 */
class DragDropState(
    @JvmField val listState: LazyListState,
    @JvmField val onMove: (Int, Int) -> Unit,
) {
    @JvmField
    val dragOffset: MutableFloatState = mutableFloatStateOf(0f)

    @JvmField
    val draggedItem: MutableState<LazyListItemInfo?> = mutableStateOf(null)

    /**
     * Starts at -1, which is not a list index.
     */
    @JvmField
    val draggedIndex: MutableIntState = mutableIntStateOf(-1)

    /** Top and bottom of the dragged item now: its resting [start] moved by the drag offset. */
    fun bounds(start: Int): Pair<Float, Float> {
        // For a start of 200, an offset of 35 and an item of size 80, this gives 235 to 315.
        val top = start + dragOffset.floatValue
        // With no dragged item, the size counts as 0, so both ends are equal.
        return top to top + (draggedItem.value?.size ?: 0)
    }
}

/** Scrolls the dragged list by [delta] while the dragged item is past the viewport's edge. */
class DragScrollTask(private val state: DragDropState, private val delta: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // scrollBy suspends until the list has scrolled by delta pixels; a negative delta scrolls
        // toward the start.
        state.listState.scrollBy(delta)
    }
}
