package unnamed

import androidx.compose.ui.Modifier

/** Node of ItemKeyWrapper: holds the item's handler. */
class ItemDiffNode(var key: () -> Unit) : Modifier.Node()
