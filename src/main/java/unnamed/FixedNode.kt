/*
 * A modifier node that carries one float, which starts at FixedNodeDefaults.VALUE.
 */
package unnamed

import androidx.compose.ui.Modifier

/** Node of FixedNodeElement: holds one float value. */
class FixedNode : Modifier.Node() {
    var value: Float = FixedNodeDefaults.VALUE
}
