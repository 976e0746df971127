/*
 * Bundles many unrelated two-argument lambdas into one Function2 class; the mode fixed at
 * construction chooses which body invoke runs. Modes 0 to 14 and 26 are composable bodies taking a
 * Composer and changed flags; they draw an icon, a linked text, nothing, or a 40 by 40 box. Modes
 * 15 to 18 set properties on a UI node, and 19, 21 and 22 combine coroutine contexts. Mode 23
 * fails a pending DataStore update, 25 tests equality, 27 and 28 are save functions, and any other
 * mode installs a layout node callback. Most cases cast receiver and argument to their own types,
 * so a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.datastore.core.Message;

import branerex.apkextractor.R;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CompletableDeferred;

public final class ScreenContent implements Function2 {
    /**
     * Must name one of the cases below; any byte outside 0 to 28, negative values included,
     * selects the default branch.
     */
    public final byte mode;

    public ScreenContent(byte mode){
        this.mode = mode;
    }
@Override
public final Object invoke(Object receiver,Object argument){
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                // Bits 0 and 1 of changed equal 2 only when nothing changed, which lets the
                // composer skip. For example, changed = 2 passes false and the group is skipped to
                // its end, while changed = 0 passes true and the icon is rendered. The same test
                // guards every composable mode.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Modes 0, 1, 2, 7 and 8 all render the open-in-new icon with identical
                    // arguments.
                    IconRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same call as the open-in-new modes but with IconHolder's icon; modes 3 to 6,
                    // 9 and 10 are identical to each other.
                    IconRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Renders the delete summary with one hyperlink whose visible text and target
                    // both come from string resources, so changing the link means editing
                    // resources, not this code.
                    TextComponents.render(StringResources_androidKt.stringResource(R.string.data_collection_delete_summary, composer, 0),
                            new Hyperlink[]{new Hyperlink(StringResources_androidKt.stringResource(R.string.data_collection_delete_summary_hyperlink_text, composer, 0),
                            StringResources_androidKt.stringResource(R.string.data_collection_delete_summary_hyperlink_url, composer, 0))}, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                // Modes 12 to 14 emit nothing; they only skip the group when the composer allows
                // it.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15 -> {
                // Modes 15 to 18 require the receiver to actually be a ComposeUiNode, not just any
                // Object.
                ComposeUiNode host = (ComposeUiNode) receiver;
                // Replaces the node's modifier chain with the argument.
                host.setModifier((Modifier) argument);
                return unit;
            }
            case 16 -> {
                ComposeUiNode host = (ComposeUiNode) receiver;
                // The node takes density, layout direction and view configuration from the map and
                // notifies its modifier nodes that read composition locals.
                host.setCompositionLocalMap((CompositionLocalMap) argument);
                return unit;
            }
            case 17 -> {
                ComposeUiNode host = (ComposeUiNode) receiver;
                // The policy decides how the node measures and places its children.
                host.setMeasurePolicy((MeasurePolicy) argument);
                return unit;
            }
            case 18 -> {
                ComposeUiNode host = (ComposeUiNode) receiver;
                // The argument arrives as a boxed Integer and is unboxed here, so a null would
                // throw NullPointerException.
                host.setCompositeKeyHash((Integer) argument);
                return unit;
            }
            case 19 -> {
                CoroutineContext acc = (CoroutineContext) receiver;
                CoroutineContext.Element element = (CoroutineContext.Element) argument;
                // This is the fold step of context addition: result starts as the element alone,
                // and that is the answer when the accumulator held nothing else.
                CoroutineContext result = element;
                // Removing the element's key first makes a new element replace any old one with
                // the same key, instead of sitting beside it.
                CoroutineContext rest = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (rest != empty) {
                    // keep the interceptor outermost so it stays quick to find
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) rest.get(interceptorKey);
                    if (interceptor == null) {
                        // With no interceptor present, the element is simply appended after the
                        // rest.
                        result = new CombinedContext(rest, element);
                    } else {
                        CoroutineContext left = rest.minusKey(interceptorKey);
                        // Example: acc holds a dispatcher and element is a job, so rest is the
                        // dispatcher and left is empty, and the result is the job combined with
                        // the dispatcher placed last. Had acc also held a name, left would be that
                        // name and the order would be name, job, dispatcher.
                        if (left == empty) {
                            result = new CombinedContext(result, interceptor);
                        } else {
                            result = new CombinedContext(new CombinedContext(left, element), interceptor);
                        }
                    }
                }
                return result;
            }
            case 20 -> {
                boolean value = (Boolean) receiver;
                CoroutineContext.Element element = (CoroutineContext.Element) argument;
                // Returns the boolean accumulator unchanged, whatever the element is.
                return value;
            }
            case 21 -> {
                // Library addition: the element is added to the context, replacing any element
                // with the same key.
                return ((CoroutineContext) receiver).plus((CoroutineContext.Element) argument);
            }
            case 22 -> {
                return ((CoroutineContext) receiver).plus((CoroutineContext.Element) argument);
            }
            case 23 -> {
                Message.Update message = (Message.Update) receiver;
                Throwable cause = (Throwable) argument;
                CompletableDeferred completion = message.getAck();
                // This branch always completes the ack exceptionally, using the given cause when
                // there is one and otherwise a cancellation with the fixed message.
                Throwable failure = cause == null
                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                        : cause;
                completion.completeExceptionally(failure);
                return unit;
            }
            case 24 -> {
                return unit;
            }
            case 25 -> {
                // Null-safe equality of receiver and argument, returned as a boxed Boolean; two
                // nulls count as equal.
                return  Intrinsics.areEqual(receiver,argument);
            }
            case 26 -> {
                // The content drawn inside the box, invoked below with BoxScopeInstance as its
                // scope.
                Function3 content = ScreenStyles.DEFAULT_CONTENT;
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A 40 by 40 box.
                    float width = 40.0F;
                    float height = 40.0F;
                    Modifier sizeModifier = ComposeInterop.height(ComposeInterop.width(Modifier.Companion, width), height);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // Long.hashCode folds the 64-bit composite key hash into an int by xoring its
                    // high and low halves.
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap provider = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, sizeModifier);
                    // The steps must run in this order. The node is started, then created when the
                    // composer is inserting or reused otherwise, and only then can the four
                    // setters apply to it. endNode follows content so the children emitted by
                    // content belong to this node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    NodeSetters.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy);
                    NodeSetters.set(NodeSetters.LOCALS, composer, provider);
                    NodeSetters.set(NodeSetters.KEY_HASH, composer, hash);
                    NodeSetters.set(NodeSetters.MODIFIER, composer, modifier);
                    content.invoke(BoxScopeInstance.INSTANCE, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27 -> {
                SaverScope holder = (SaverScope) receiver;
                Integer[] values = new Integer[2];
                IntRange range = (IntRange) argument;
                // Saves a range as a two-element list of its bounds, with the end inclusive; for
                // example, 3..7 becomes [3, 7].
                values[0] = range.getStart();
                values[1] = range.getEndInclusive();
                return ComposeUtils.listOf(values);
            }
            case 28 -> {
                SaverScope holder = (SaverScope) receiver;
                Map map = ((MapSource) argument).getMap();
                // An empty map saves as null rather than as an empty map.
                return !map.isEmpty() ? map : null;
            }
            default -> {
                // Any other mode, including negative bytes, lands here: a new LayoutNodeCallback
                // of kind 1 for the node is stored in the holder's ref, replacing whatever it
                // held.
                LayoutNode node = (LayoutNode) receiver;
                ((CallbackHolder) argument).ref = new LayoutNodeCallback(node, (byte) 1);
                return unit;
            }
        }
    }
}
