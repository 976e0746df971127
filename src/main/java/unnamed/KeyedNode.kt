/*
 * A Modifier.Node holding a mutable key type and suspend block, both initially null.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** Node of KeyedElement: holds the element's type and block. */
class KeyedNode : Modifier.Node() {
    var type: KeyType? = null
    var block: (suspend CoroutineScope.() -> Unit)? = null
}
