/*
 * Renders one row of a lazy list each time the composer calls invoke with the item scope, the row
 * index, the composer and a changed-flag word. The kind byte picks the branch that draws the row.
 * Kinds 0 to 5 build a clickable list item from the entry at that index, with click, headline and
 * content lambdas tagged by a variant byte. Any other kind draws a reorderable row whose offset
 * comes from a DragDropState, drawn above its neighbours and tinted while it is moved. The fields
 * are set once in the constructor and read on every call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda implements Function4 {
    /**
     * Chooses the branch in invoke: values 0 to 5 select the plain rows, and any other value
     * selects the draggable row.
     */
    public final byte kind;
    /**
     * Rows are looked up by the index the composer passes, so every index it sends must lie within
     * this list or get throws.
     */
    public final List items;
    /**
     * Its meaning depends on kind: in kinds 0 to 5 it is cast to Function1 and handed to the click
     * lambda, otherwise it is cast to the DragDropState.
     */
    public final Object first;
    /**
     * Cast to Function1 in every branch; in kinds 0 to 5 it is the click lambda's second callback,
     * otherwise it is the row's main action, used for both the click handler and the headline.
     */
    public final Object second;
    /**
     * Cast to Function1; in kinds 0 to 5 it goes to the headline lambda, otherwise it is the
     * secondary action given to the click handler.
     */
    public final Object third;

    /**
     * Returns Unit in every branch. The arguments arrive untyped, and each branch casts them to
     * scope, numeric index, Composer and flag word, so arguments of other types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Modifier emptyModifier = Modifier.Companion;
        List items = this.items;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        // Kinds 0 to 5 share one body and differ only in the variant bytes passed on; kinds 3 to 5
        // merely fold the index check into a single expression with the same result.
        switch (this.kind) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    // The bits under mask 6 describe the scope; when the caller left them zero,
                    // the composer is asked, and 4 marks the scope as changed while 2 marks it
                    // unchanged.
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    // The index is handled the same way under mask 0x30, with 32 for changed and
                    // 16 for unchanged. Example: with flags 0 and nothing changed, dirty is 2 | 16
                    // = 18.
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // The first argument is false only when dirty & 0x93 equals 146, that is, when
                    // scope and index are reported unchanged, bit 128 is set and bit 0 is clear.
                    // With dirty 18, the masked value is 18, so the argument is true. When the
                    // composer declines, skipToGroupEnd keeps the row's previous output.
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        // The entry is read only inside the executed branch, so a skipped row does
                        // no list lookup.
                        ListEntry entry = (ListEntry) items.get(index);
                        // This replace group brackets the row's content so the composer can
                        // replace it as a unit; endReplaceGroup must close it on the same path.
                        composer.startReplaceGroup(-604268345);
                        // The click lambda gets the entry plus first and second, with a variant
                        // byte equal to kind. The headline lambda gets third with the same byte,
                        // and the content lambda gets a byte two higher, here 2.
                        // rememberComposableLambda keys each lambda by its number so it persists
                        // across recompositions.
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (Function1) first, (Function1) second, (byte) 0), 15), false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-859665406, true, new ItemHeadlineLambda(entry, (Function1) third, (byte) 0), composer, 54), null, null, null, null, null,
                                ListItemStyles.colors(ListItemStyles.background(composer, 0), composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(2071715436, true, new ItemContentLambda(entry, (byte) 2), composer, 54), composer, 384, 48, 1786);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        // Same layout as kind 0, with variant bytes 1 for click, 1 for headline
                        // and 3 for content.
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (Function1) first, (Function1) second, (byte) 1), 15), false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-859665406, true, new ItemHeadlineLambda(entry, (Function1) third, (byte) 1), composer, 54), null, null, null, null, null,
                                ListItemStyles.colors(ListItemStyles.background(composer, 0), composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(2071715436, true, new ItemContentLambda(entry, (byte) 3), composer, 54), composer, 384, 48, 1786);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        // Same layout as kind 0, with variant bytes 2, 2 and 4.
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (Function1) first, (Function1) second, (byte) 2), 15), false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-859665406, true, new ItemHeadlineLambda(entry, (Function1) third, (byte) 2), composer, 54), null, null, null, null, null,
                                ListItemStyles.colors(ListItemStyles.background(composer, 0), composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(2071715436, true, new ItemContentLambda(entry, (byte) 4), composer, 54), composer, 384, 48, 1786);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    // This one expression gives the same dirty value that kinds 0 to 2 build with
                    // a separate if.
                    int flags = (changedFlags & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty;
                    if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        // Same layout as kind 0, with variant bytes 3, 3 and 5.
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (Function1) first, (Function1) second, (byte) 3), 15), false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-859665406, true, new ItemHeadlineLambda(entry, (Function1) third, (byte) 3), composer, 54), null, null, null, null, null,
                                ListItemStyles.colors(ListItemStyles.background(composer, 0), composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(2071715436, true, new ItemContentLambda(entry, (byte) 5), composer, 54), composer, 384, 48, 1786);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    int flags = (changedFlags & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty;
                    if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        // Same layout as kind 0, with variant bytes 4, 4 and 6.
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (Function1) first, (Function1) second, (byte) 4), 15), false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-859665406, true, new ItemHeadlineLambda(entry, (Function1) third, (byte) 4), composer, 54), null, null, null, null, null,
                                ListItemStyles.colors(ListItemStyles.background(composer, 0), composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(2071715436, true, new ItemContentLambda(entry, (byte) 6), composer, 54), composer, 384, 48, 1786);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    int flags = (changedFlags & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty;
                    if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        // Same layout as kind 0, with variant bytes 5, 5 and 7.
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (Function1) first, (Function1) second, (byte) 5), 15), false,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-859665406, true, new ItemHeadlineLambda(entry, (Function1) third, (byte) 5), composer, 54), null, null, null, null, null,
                                ListItemStyles.colors(ListItemStyles.background(composer, 0), composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(2071715436, true, new ItemContentLambda(entry, (byte) 7), composer, 54), composer, 384, 48, 1786);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    Function1 secondaryAction = (Function1) third;
                    DragDropState dragState = (DragDropState) first;
                    // Reading this IntState during composition makes the row recompose when the
                    // dragged index changes.
                    IntState draggedIndex = dragState.draggedIndex;
                    Function1 action = (Function1) second;
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        // A group key different from the plain rows' key keeps the draggable row's
                        // groups apart from theirs.
                        composer.startReplaceGroup(-1548651155);
                        int draggedPosition = draggedIndex.getIntValue();
                        float restingZIndex = 0.0F;
                        // Offset of the dragged item from its resting place; null while it is not moved.
                        Float offset;
                        // Only the row whose index equals the dragged index can get an offset;
                        // every other row stays at rest with null.
                        if (index == draggedPosition) {
                            int currentIndex = draggedIndex.getIntValue();
                            LazyListState listState = dragState.listState;
                            List visibleItems = listState.getLayoutInfo().getVisibleItemsInfo();
                            // Converts the list index to a position among the visible items by
                            // subtracting the first visible item's index; getOrNull gives null
                            // when the dragged row is scrolled out of view. Reading the first
                            // visible item needs at least one item in view.
                            LazyListItemInfo itemInfo = (LazyListItemInfo) CollectionsKt.getOrNull(visibleItems, currentIndex - ((LazyListItemInfo) CollectionsKt.first(listState.getLayoutInfo().getVisibleItemsInfo())).getIndex());
                            if (itemInfo != null) {
                                LazyListItemInfo draggedItem = (LazyListItemInfo) dragState.draggedItem.getValue();
                                // When no dragged item info is held, the base offset is 0.
                                float draggedOffset = (draggedItem != null ? (Number) Integer.valueOf(draggedItem.getOffset())
                                        : Float.valueOf(0.0F)).floatValue();
                                // The offset is the drag delta plus the dragged item's start
                                // offset minus this row's current offset. Example: a drag of 40, a
                                // start of 300 and a current offset of 320 give 20.
                                offset = dragState.dragOffset.getFloatValue() + draggedOffset - itemInfo.getOffset();
                            } else {
                                offset = null;
                            }
                            // A zero offset counts as not moved, so such a row keeps the resting
                            // z-index and the plain colour.
                            if (offset != null && offset.floatValue() == 0.0F) {
                                offset = null;
                            }
                        } else {
                            offset = null;
                        }
                        // The non-short-circuit | makes all three changed calls run and record
                        // their values on every pass.
                        boolean actionsChanged = composer.changed(action) | composer.changed(entry) | composer.changed(secondaryAction);
                        Object clickHandler = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The handler is rebuilt only when one of its three inputs changed or
                        // nothing is remembered yet; otherwise the remembered instance is reused,
                        // which keeps the clickable modifier's lambda the same between passes.
                        if (actionsChanged || clickHandler == empty) {
                            clickHandler = new ItemClickHandler(action, entry, secondaryAction);
                            composer.updateRememberedValue(clickHandler);
                        }
                        Modifier clickableModifier = ComposeUtils.clickable(emptyModifier, false, null, (Function0) clickHandler, 15);
                        boolean offsetChanged = composer.changed(offset);
                        Object offsetBlock = composer.rememberedValue();
                        // Keyed on the offset value, so a new OffsetLambda is made whenever it
                        // changes, including changes to or from null.
                        if (offsetChanged || offsetBlock == empty) {
                            offsetBlock = new OffsetLambda(offset, (byte) 0);
                            composer.updateRememberedValue(offsetBlock);
                        }
                        Modifier layerModifier = GraphicsLayerModifierKt.graphicsLayer(clickableModifier, (Function1) offsetBlock);
                        // The moved item is drawn above its neighbours.
                        float zIndex = offset != null ? 1.0F : restingZIndex;
                        // The modifiers are stacked in order: clickable first, then the graphics
                        // layer driven by the offset lambda, then the z-index.
                        Modifier itemModifier = ZIndexModifierKt.zIndex(layerModifier, zIndex);
                        // Unlike kinds 0 to 5, the headline receives the main action taken from
                        // second, with variant byte 0.
                        ComposableLambda headline = ComposableLambdaKt.rememberComposableLambda(-2003615916, true, new ItemHeadlineLambda(entry, action, (byte) 0), composer, 54);
                        ComposableLambda leading = ComposableSingletons.leadingContent;
                        long containerColor;
                        // Each colour branch has its own replace group, so switching between moved
                        // and resting swaps whole groups; a moved row uses the background colour
                        // at 0.9 alpha.
                        if (offset != null) {
                            composer.startReplaceGroup(-1547230550);
                            containerColor = ListItemStyles.withAlpha(0.9F, ListItemStyles.background(composer, 0));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1547094243);
                            containerColor = ListItemStyles.background(composer, 0);
                            composer.endReplaceGroup();
                        }
                        // This row also passes a leading content lambda, and its content lambda
                        // uses variant byte 0.
                        ListItems.listItem(itemModifier, false, (Function2) headline, (Function2) leading, null, null, null, null, ListItemStyles.colors(containerColor, composer, 0), null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-991465302, true, new ItemContentLambda(entry, (byte) 0), composer, 54), composer, 3456, 48, 1778);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The caller picks kind and must supply first, second and third with the types the chosen
     * branch casts them to; nothing is checked until invoke runs.
     */
    public ScreenContentLambda(List items, Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.items = items;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
