/*
 * Gives Java the draw area's size as Size's packed Long, so callers must unpack the two float
 * halves themselves.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/** A DrawScope whose size Java reads as a packed Long (width bits << 32 | height bits); DrawScope.size is a mangled Size. */
class SizedScope(@JvmField val scope: DrawScope) {
    fun size(): Long = scope.size.packedValue
}
