/*
 * Declares a single-method functional interface, so a Kotlin lambda can supply the lookup. The
 * file suppresses visibility checks so that the library-internal SelectableInfo type can be named
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.selection.SelectableInfo

/** Finds the text unit (word, paragraph) around an offset of a selectable; the result packs start and end as a TextRange. */
fun interface BoundaryFinder {
    fun boundaryOf(info: SelectableInfo, offset: Int): Long
}
