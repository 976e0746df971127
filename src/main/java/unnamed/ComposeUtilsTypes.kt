/*
 * Plain holder classes and small function objects that stand in for library internals. They cover
 * composable bodies (KindContent, ListContent), descriptor and element records, and
 * PressedStateCollector, which turns an InteractionSource's press events into a Boolean state.
 * None of them shares state with another; each holds only its constructor values.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

// Small types that ComposeUtils' statics use in place of library internals with no public form.

/** A tag object that only records which variant it stands for. */
class KindTag(@JvmField val kind: Byte)

/** Content of one of ComposeUtils' composable singletons; it emits nothing of its own. */
class KindContent(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped when the low two bits of changed equal 2 and the composer is
        // skipping. In every case this content emits nothing.
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}

/** Shows each element of [list] as a line of text. */
class ListContent(private val list: List<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Every call emits all items again, without skipping. A null element shows as the text
        // null, because toString on a nullable receiver gives that.
        for (item in list) ComposeBridge.text(item.toString(), composer)
    }
}

/** Three optional slots; a slot holding [UNSET] counts as not given. */
class SlotTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    companion object {
        /**
         * A fresh Any that equals only itself, so a slot holding null still counts as given.
         */
        @JvmField
        val UNSET = Any()
    }
}

/** A default value holder that carries no data. */
class DefaultMarker

/** A text field's state as the handwriting-gesture helpers read it: its layout and where it sits. */
interface HandwritingTextHost {
    fun layoutResult(): TextLayoutResult?

    fun coordinates(): LayoutCoordinates?
}

/** A serial descriptor that may name the class it was captured for. */
interface SourceDescriptor

/** A descriptor captured for [kClass]. */
class ContextSource(@JvmField val original: SourceDescriptor, @JvmField val kClass: KClass<*>) : SourceDescriptor

/** The nullable form of [original]. */
class NullableSource(@JvmField val original: SourceDescriptor) : SourceDescriptor

/** A text modifier element carrying its four settings. */
class TextElement(
    @JvmField val saver: Any?,
    @JvmField val style: Any?,
    @JvmField val layout: Any?,
    @JvmField val handler: Any?,
) : Modifier.Element

/** Keeps [state] true while [source] has a press that has not been released or cancelled. */
class PressedStateCollector(
    private val source: InteractionSource,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is local to each invoke, so presses from an earlier collection are never
        // counted.
        val presses = mutableListOf<PressInteraction.Press>()
        // collect suspends for as long as the flow runs, so invoke returns only when the flow ends
        // or the coroutine is cancelled. A Release or Cancel whose press is not in the list
        // changes nothing.
        source.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            // The state is written after every interaction, including kinds other than press
            // events. For example, with presses A and B held, releasing A keeps it true, and
            // cancelling B then sets it false.
            state.value = presses.isNotEmpty()
        }
    }
}
