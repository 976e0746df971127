/*
 * A parent-data node that hands itself over as the parent data, so a parent layout reads layoutId
 * straight from it. layoutId is Unit until it is set.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/** Node of LayoutIdElement: gives its layout the id a parent layout finds it by. */
class LayoutIdNode : Modifier.Node(), ParentDataModifierNode, LayoutIdParentData {
    override var layoutId: Any = Unit

    override fun Density.modifyParentData(parentData: Any?): Any? = this@LayoutIdNode
}
