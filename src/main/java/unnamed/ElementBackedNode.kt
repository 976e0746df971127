package unnamed

import androidx.compose.ui.Modifier

/** Node of EmptyNodeElement2: reads its state from the element that made it. */
class ElementBackedNode(val element: EmptyNodeElement2) : Modifier.Node()
