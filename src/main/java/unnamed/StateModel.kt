/*
 * StateModel's fields are public and mutable, start as null or false, and are written one by one.
 * A Renderer receives the whole model through update, ChangeListener wraps exactly one Renderer,
 * and FlowHolder bundles the three flows.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

// Small classes for StateUpdater (only StateUpdater uses them).

/** The values StateUpdater pushes in on each call; [onChange] points at the renderer that shows them. */
class StateModel {
    @JvmField var expanded = false
    @JvmField var onChange: ChangeListener? = null
    @JvmField var onMenuStatus: (() -> Any?)? = null
    @JvmField var onPrimary: (() -> Any?)? = null
    @JvmField var onPinCallback: (() -> Any?)? = null
    @JvmField var config: Any? = null
    @JvmField var values: List<*>? = null
    @JvmField var selectedIds: List<*>? = null
    var snackbarVisible = false
}

class ChangeListener(@JvmField val target: Renderer)

interface Renderer {
    fun invalidate()

    fun update(model: StateModel)
}

/** The three flows whose current values StateUpdater copies into the model. */
class FlowHolder(
    @JvmField val configFlow: StateFlow<Any?>,
    @JvmField val valuesFlow: StateFlow<List<*>>,
    @JvmField val selectedIdsFlow: StateFlow<List<*>>,
)
