/*
 * Exposes the empty slot as an untyped three-argument function for callers that take the slot in
 * that form; invoking it draws nothing.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** Default slot content of the 40 dp box in ScreenContent (an empty slot). */
object ScreenStyles {
    private val emptyContent: @Composable BoxScope.() -> Unit = {}

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val DEFAULT_CONTENT: Function3<Any?, Any?, Any?, Any?> = emptyContent as Function3<Any?, Any?, Any?, Any?>
}
