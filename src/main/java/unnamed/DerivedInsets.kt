/*
 * Exposes insets computed by foundation's only, union and add through public classes, because the
 * foundation types that do this are internal. Each subclass only chooses how its result is built.
 * DerivedInsets forwards every side, equality, hash and text to that result.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.union
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** WindowInsets built from other insets (foundation's LimitInsets, UnionInsets and AddedInsets are internal). */
abstract class DerivedInsets(private val result: WindowInsets) : WindowInsets {
    /**
     * Each side is read from result on every call, with the caller's density and direction;
     * nothing is cached here.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = result.getLeft(density, layoutDirection)
    override fun getTop(density: Density): Int = result.getTop(density)
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = result.getRight(density, layoutDirection)
    override fun getBottom(density: Density): Int = result.getBottom(density)
    /**
     * Two instances are equal only when they share a concrete class and have equal results, so a
     * UnionInsets never equals an AddedInsets.
     */
    override fun equals(other: Any?): Boolean = other is DerivedInsets && other.javaClass == javaClass && other.result == result
    override fun hashCode(): Int = result.hashCode()
    override fun toString(): String = result.toString()
}

/** [insets] limited to the raw WindowInsetsSides bits [sides] (Start 9, End 6, Horizontal 15, Top 16, Bottom 32). */
class SideInsets(insets: WindowInsets, sides: Int) : DerivedInsets(ComposeInterop.only(insets, sides))

/** The larger of [first] and [second] on each side. */
class UnionInsets(first: WindowInsets, second: WindowInsets) : DerivedInsets(first.union(second))

/** [first] plus [second] on each side. */
class AddedInsets(first: WindowInsets, second: WindowInsets) : DerivedInsets(first.add(second))
