/*
 * Static and extension wrappers over Compose, Material 3 and Kotlin library calls, some of them
 * internal, which the file-level Suppress makes callable. Each object wraps one library entry
 * point so callers can reach it as a plain static method. None of them keeps state, and each
 * result comes straight from the library call it wraps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints

// Static forms of library calls that MiscHelpersKt's compiled-form code makes.

/** The four bounds of packed Constraints. */
object ConstraintsInfo {
    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}

object ConstraintsBuilder {
    /** Packed Constraints from the four bounds. */
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        packConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

object TaskPreconditions {
    /** Play services' Preconditions.checkNotNull with the message first: throws NullPointerException(message) for null. */
    @JvmStatic
    fun <T : Any> checkNotNull(message: String, value: T?): T = value ?: throw NullPointerException(message)
}

object ThemeColors {
    /** The scheme's color for a ColorSchemeKeyTokens ordinal. */
    @JvmStatic
    fun fromToken(colorScheme: ColorScheme, token: Int): Color = Color(ColorTokens.fromToken(colorScheme, token).toULong())

    /** [color] with its alpha replaced. */
    @JvmStatic
    fun copyAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

/** Ends the current node (isNode) or the current group, as the composer's end(isNode). */
fun Composer.end(isNode: Boolean) {
    // Must match the start call that opened the node or group, or the composer's group nesting
    // goes out of balance.
    if (isNode) endNode() else endReplaceGroup()
}

/** The composition-local map at the current position. */
fun Composer.currentLocalMap() = currentCompositionLocalMap

object ModifierMaterializer {
    /** [modifier] with its composed elements resolved in [composer]. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object LayoutIds {
    @JvmStatic
    fun layoutId(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
}

object BoxPolicies {
    /** A Box's measure policy for [alignment]. */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object ComposeHelpers {
    /**
     * Sets the node's composite key hash when inserting or when it changed, as a Layout's compiled
     * form does: [updater] is the node updater's composer, [composer] the one whose slot keeps the hash.
     */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, updater: Composer, setter: ComposeUiNode.(Int) -> Unit, composer: Composer) {
        // Inserting always writes. Otherwise the stored hash is compared, so a stored 42 with hash
        // 42 skips the write and a hash of 43 stores 43 and runs the setter on the node.
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            updater.apply(hash, setter)
        }
    }
}

/** Whether the composer's default parameter values must be recomputed. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** The Android composition locals the settings screen reads. */
object AndroidLocals {
    @JvmField
    val localContext = LocalContext

    @JvmField
    val localResources = LocalResources
}

/** Compose state factories, for values kept in the composer's slots. */
object ComposeStates {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun derivedStateOf(calculation: () -> Any?): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation)
}

object LazyFactory {
    /** lazy(mode, initializer). */
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
