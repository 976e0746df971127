/*
 * Composables that Java scene code calls with plain arguments, plus small function objects for
 * size, graphics-layer and semantics callbacks. The provider functions install composition locals
 * and then run content. The row and dialog functions wrap Material3 ListItem and AlertDialog and
 * turn clicks into calls of the given callbacks; where two callbacks run, they run in a fixed
 * order. None of them keeps state of its own; state arrives as parameters and is read or written
 * only inside callbacks.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** Composables and small blocks that ContentLambda's scenes call or restart. */
object ContentScenes {
    /** The owner view's locals (view, context) around the content of a wrapped composition. */
    @JvmStatic
    @Composable
    fun ProvideAndroidLocals(owner: View, content: @Composable () -> Unit) {
        // LocalContext is taken from owner itself, so content that reads LocalView and
        // LocalContext sees the same view and that view's context.
        CompositionLocalProvider(LocalView provides owner, LocalContext provides owner.context, content = content)
    }

    /** The owner's common locals (here the URI handler) around the content. */
    @JvmStatic
    @Composable
    fun ProvideCommonLocals(owner: View, uriHandler: UriHandler, content: @Composable () -> Unit) {
        // LocalView is provided here as well, so content under this provider sees owner whatever
        // an outer provider set.
        CompositionLocalProvider(LocalView provides owner, LocalUriHandler provides uriHandler, content = content)
    }

    /** Runs [content] with [state]. */
    @JvmStatic
    @Composable
    fun StateContent(state: Any?, content: @Composable (Any?) -> Unit) {
        content(state)
    }

    /** A list row with a title and a summary; a click runs [onClick]. */
    @JvmStatic
    @Composable
    fun PreferenceRow(onClick: () -> Unit, title: String, summary: String) {
        // The click modifier covers the whole row, so a tap anywhere on it runs onClick.
        ListItem(
            headlineContent = { Text(title) },
            supportingContent = { Text(summary) },
            modifier = Modifier.clickable(onClick = onClick),
        )
    }

    /** A title, a text and one line per item. */
    @JvmStatic
    @Composable
    fun TextBlock(title: String, text: String, items: Array<String>) {
        Column {
            Text(title)
            Text(text)
            // Items follow the title and text in array order. An empty array leaves just those two
            // lines.
            for (item in items) Text(item)
        }
    }

    /** A confirm dialog: confirm runs [onConfirm], dismissing runs [onDismiss]; it shows [message]. */
    @JvmStatic
    @Composable
    fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, message: Any?) {
        // onDismiss handles both the cancel button and a dismiss request such as a tap outside, so
        // both close the dialog the same way. The button labels come from Android's own ok and
        // cancel strings, and a null message shows as the text null.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } },
            text = { Text(message.toString()) },
        )
    }

    /** A row for [item]: a click selects it through [onSelect] and then runs [onClick]. */
    @JvmStatic
    @Composable
    fun SelectRow(item: Any?, onSelect: (Any?) -> Unit, onClick: () -> Unit) {
        ListItem(
            headlineContent = { Text(item.toString()) },
            modifier = Modifier.clickable {
                // onSelect runs before onClick, so onClick already sees the selection.
                onSelect(item)
                onClick()
            },
        )
    }

    /** A row for [item] with [event] under it; a click runs [onClick]. */
    @JvmStatic
    @Composable
    fun EventRow(event: Any?, item: Any?, onClick: () -> Unit) {
        ListItem(
            headlineContent = { Text(item.toString()) },
            supportingContent = { Text(event.toString()) },
            modifier = Modifier.clickable(onClick = onClick),
        )
    }

    /** A row showing [value]; a click passes it to [onValue] and then runs [onDone]. */
    @JvmStatic
    @Composable
    fun ValueRow(onDone: () -> Unit, onValue: (Any?) -> Unit, value: Any?) {
        ListItem(
            headlineContent = { Text(value.toString()) },
            modifier = Modifier.clickable {
                // onValue runs before onDone, so onDone runs after the value has been passed on.
                onValue(value)
                onDone()
            },
        )
    }

    /** A list item from its five slots (leading, trailing, headline, overline, supporting), colours and elevation. */
    @JvmStatic
    @Composable
    fun ListItemSlots(
        modifier: Modifier,
        colors: ListItemColors,
        tonalElevation: Float,
        leading: @Composable () -> Unit,
        trailing: @Composable () -> Unit,
        headline: @Composable () -> Unit,
        overline: @Composable () -> Unit,
        supporting: @Composable () -> Unit,
    ) {
        // All five slot lambdas are always passed, and tonalElevation is read as a dp value.
        ListItem(
            headlineContent = headline,
            modifier = modifier,
            overlineContent = overline,
            supportingContent = supporting,
            leadingContent = leading,
            trailingContent = trailing,
            colors = colors,
            tonalElevation = tonalElevation.dp,
        )
    }

    /** A column with [modifier] around [content]. */
    @JvmStatic
    @Composable
    fun ModifiedColumn(modifier: Modifier, style: Any?, content: @Composable () -> Unit) {
        Column(modifier) { content() }
    }
}

/** A wrapped composition: the view that owns it. */
class WrappedComposition(@JvmField val owner: View)

/** The owner's event loops, kept running while the composition is alive. */
class OwnerEventLoop(private val owner: View, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the coroutine is cancelled and never returns normally, which keeps the
        // job that launched it alive for as long as its scope.
        awaitCancellation()
    }
}

/** Stores each new size in [state]. */
class SizeToState(private val state: MutableState<IntSize>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Runs on every size report and replaces the held size.
        state.value = size
    }
}

/** Sets the layer's alpha from [state]. */
class AlphaFromState(private val state: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // The state is read inside the layer block, so an alpha change updates the layer instead
        // of recomposing the caller.
        scope.alpha = state.value
    }
}

/** Marks a node as a traversal group for accessibility. */
class TraversalGroupSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}

/** Holds a content block and the scope it is given. */
class ScopedContentHolder(@JvmField val content: Any?)

/** The scope handed to a ScopedContentHolder's content: the callback it may call. */
class CallbackScope(@JvmField val callback: Any?)
