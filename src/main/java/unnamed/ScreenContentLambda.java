package unnamed;

import java.util.List;

/**
 * Item content for a lazy list, chosen by kind. Kinds 0 to 5 build a clickable list item; any
 * other kind builds a draggable item. How first, second and third are cast depends on kind, so the
 * constructor arguments must fit the kind passed.
 */
public final class ScreenContentLambda implements Function4 {
    public final byte kind;
    public final List items;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        List items = this.items;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        // Kinds 0 to 5 differ only in tags. The click and headline lambdas get kind itself, and
        // the content lambda gets kind plus 2, so kind 3 passes 5.
        switch (kind) {
            case 0:
                {
                    ItemScope scope = (ItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer composer = (Composer) arg3;
                    int changedFlags = ((Number) arg4).intValue();
                    int dirty;
                    // Bits 1-2 hold the state of scope and bits 4-5 the state of index. When the
                    // caller left them unset they are worked out here: 4 or 32 mean changed, 2 or
                    // 16 mean unchanged.
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changedInt(index) ? 32 : 16;
                    }
                    // The body is skipped only when the masked flags equal exactly 146 (128 | 16 |
                    // 2). That needs scope and index unchanged, bit 0 clear and bit 7 set. Only
                    // the caller's flags can set bit 7, because this code never does.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // index must lie within items; a position past the end throws.
                        ListEntry entry = (ListEntry) items.get(index);
                        // The group started here is always closed by endGroup before returning;
                        // skipToGroupEnd replaces the whole group when the body is skipped.
                        composer.startReplaceGroup(-604268345);
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (AppConfig) first, (LongClickHandler) second, (byte) 0), 15), false,
                                ComposeUtils.composableLambda(-859665406, new ItemHeadlineLambda(entry, (ActionCallback) third, (byte) 0), composer), null, null, null, null, null,
                                ListItemStyles.colors(((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background, 0L, 0L, 0L, 0L, composer, 510), null, null,
                                ComposeUtils.composableLambda(2071715436, new ItemContentLambda(entry, (byte) 2), composer), composer, 384, 48, 1786);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ItemScope scope = (ItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer composer = (Composer) arg3;
                    int changedFlags = ((Number) arg4).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changedInt(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (AppConfig) first, (LongClickHandler) second, (byte) 1), 15), false,
                                ComposeUtils.composableLambda(-859665406, new ItemHeadlineLambda(entry, (ActionCallback) third, (byte) 1), composer), null, null, null, null, null,
                                ListItemStyles.colors(((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background, 0L, 0L, 0L, 0L, composer, 510), null, null,
                                ComposeUtils.composableLambda(2071715436, new ItemContentLambda(entry, (byte) 3), composer), composer, 384, 48, 1786);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ItemScope scope = (ItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer composer = (Composer) arg3;
                    int changedFlags = ((Number) arg4).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changedInt(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (AppConfig) first, (LongClickHandler) second, (byte) 2), 15), false,
                                ComposeUtils.composableLambda(-859665406, new ItemHeadlineLambda(entry, (ActionCallback) third, (byte) 2), composer), null, null, null, null, null,
                                ListItemStyles.colors(((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background, 0L, 0L, 0L, 0L, composer, 510), null, null,
                                ComposeUtils.composableLambda(2071715436, new ItemContentLambda(entry, (byte) 4), composer), composer, 384, 48, 1786);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ItemScope scope = (ItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer composer = (Composer) arg3;
                    int changedFlags = ((Number) arg4).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    int flags = (changedFlags & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty;
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (AppConfig) first, (LongClickHandler) second, (byte) 3), 15), false,
                                ComposeUtils.composableLambda(-859665406, new ItemHeadlineLambda(entry, (ActionCallback) third, (byte) 3), composer), null, null, null, null, null,
                                ListItemStyles.colors(((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background, 0L, 0L, 0L, 0L, composer, 510), null, null,
                                ComposeUtils.composableLambda(2071715436, new ItemContentLambda(entry, (byte) 5), composer), composer, 384, 48, 1786);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ItemScope scope = (ItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer composer = (Composer) arg3;
                    int changedFlags = ((Number) arg4).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    int flags = (changedFlags & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty;
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (AppConfig) first, (LongClickHandler) second, (byte) 4), 15), false,
                                ComposeUtils.composableLambda(-859665406, new ItemHeadlineLambda(entry, (ActionCallback) third, (byte) 4), composer), null, null, null, null, null,
                                ListItemStyles.colors(((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background, 0L, 0L, 0L, 0L, composer, 510), null, null,
                                ComposeUtils.composableLambda(2071715436, new ItemContentLambda(entry, (byte) 6), composer), composer, 384, 48, 1786);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ItemScope scope = (ItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer composer = (Composer) arg3;
                    int changedFlags = ((Number) arg4).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    int flags = (changedFlags & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty;
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-604268345);
                        ListItems.listItem(ComposeUtils.clickable(emptyModifier, false, null, new ItemClickLambda(entry, (AppConfig) first, (LongClickHandler) second, (byte) 5), 15), false,
                                ComposeUtils.composableLambda(-859665406, new ItemHeadlineLambda(entry, (ActionCallback) third, (byte) 5), composer), null, null, null, null, null,
                                ListItemStyles.colors(((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background, 0L, 0L, 0L, 0L, composer, 510), null, null,
                                ComposeUtils.composableLambda(2071715436, new ItemContentLambda(entry, (byte) 7), composer), composer, 384, 48, 1786);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Draggable variant: first must be a DragDropState, and second and third must be
            // ItemActions, or the casts throw.
            default:
                {
                    ItemScope scope = (ItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer composer = (Composer) arg3;
                    int changedFlags = ((Number) arg4).intValue();
                    ItemAction secondaryAction = (ItemAction) third;
                    DragDropState dragState = (DragDropState) first;
                    IntState draggedIndex = dragState.draggedIndex;
                    ItemAction action = (ItemAction) second;
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (composer.changed(scope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= composer.changedInt(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        ListEntry entry = (ListEntry) items.get(index);
                        composer.startReplaceGroup(-1548651155);
                        int draggedPosition = draggedIndex.getIntValue();
                        float restingZIndex = 0.0F;
                        // Offset of the dragged item from its resting place; null while it is not moved.
                        Float offset;
                        // Only the item at the dragged position can get an offset; every other
                        // item stays at rest.
                        if (index == draggedPosition) {
                            int currentIndex = draggedIndex.getIntValue();
                            ListState listState = dragState.listState;
                            List visibleItems = listState.getLayoutInfo().visibleItemsInfo;
                            // Turns the list index into a position among the visible items. With
                            // dragged index 7 and first visible index 4, entry 3 is read. If the
                            // dragged item is out of view, getOrNull yields null and no offset is
                            // applied.
                            ItemInfo itemInfo = (ItemInfo) CollectionUtils.getOrNull(currentIndex - ((ItemInfo) CollectionUtils.first(listState.getLayoutInfo().visibleItemsInfo)).index, visibleItems);
                            if (itemInfo != null) {
                                ItemInfo draggedItem = (ItemInfo) dragState.draggedItem.getValue();
                                // offset = drag offset + start offset of the dragged item (0 if
                                // none) - current offset of this slot. For example, 30 + 200 - 180
                                // = 50.
                                float draggedOffset = (draggedItem != null ? (Number) Integer.valueOf(draggedItem.offset)
                                        : Float.valueOf(0.0F)).floatValue();
                                offset = dragState.dragOffset.getFloatValue() + draggedOffset - itemInfo.offset;
                            } else {
                                offset = null;
                            }
                            // A zero offset counts as not moved, so the item keeps the resting z
                            // index and the opaque background.
                            if (offset != null && offset.floatValue() == 0.0F) {
                                offset = null;
                            }
                        } else {
                            offset = null;
                        }
                        // The non-short-circuit | makes all three changed calls run on every pass.
                        // Each call takes a slot, so skipping one would shift every slot after it.
                        boolean actionsChanged = composer.changed(action) | composer.changed(entry) | composer.changed(secondaryAction);
                        // Remembered values are read in a fixed order, click handler first and
                        // offset block second. Swapping them would give each the other's stored
                        // value. EMPTY marks a slot that has not been filled yet.
                        Object clickHandler = composer.rememberedValue();
                        SentinelValue empty = ComposerConstants.EMPTY;
                        if (actionsChanged || clickHandler == empty) {
                            clickHandler = new ItemClickHandler(action, entry, secondaryAction);
                            composer.updateRememberedValue(clickHandler);
                        }
                        Modifier clickableModifier = ComposeUtils.clickable(emptyModifier, false, null, (Function0) clickHandler, 15);
                        // The offset block is rebuilt whenever the offset changes, including
                        // changes to or from null.
                        boolean offsetChanged = composer.changed(offset);
                        Object offsetBlock = composer.rememberedValue();
                        if (offsetChanged || offsetBlock == empty) {
                            offsetBlock = new OffsetLambda(offset, (byte) 0);
                            composer.updateRememberedValue(offsetBlock);
                        }
                        Modifier layerModifier = LayoutModifiers.withLayer(clickableModifier, (AppConfig) offsetBlock);
                        // The moved item is drawn above its neighbours.
                        float zIndex = offset != null ? 1.0F : restingZIndex;
                        Modifier itemModifier = layerModifier.then(new ZIndexElement(zIndex));
                        ComposableLambda headline = ComposeUtils.composableLambda(-2003615916, new HeadlineLambda(action, entry, (byte) 0), composer);
                        ComposableLambda leading = ComposableSingletons.leadingContent;
                        long containerColor;
                        // The two branches use separate group keys so the composer can tell which
                        // branch ran. A moved item's background is drawn at 0.9 alpha.
                        if (offset != null) {
                            composer.startReplaceGroup(-1547230550);
                            containerColor = ColorUtils.withAlpha(0.9F, ((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1547094243);
                            containerColor = ((ThemeValues) composer.consume(ThemeLocals.THEME)).colorScheme.background;
                            composer.endGroup(false);
                        }
                        ListItems.listItem(itemModifier, false, headline, leading, null, null, null, null, ListItemStyles.colors(containerColor, 0L, 0L, 0L, 0L, composer, 510), null, null,
                                ComposeUtils.composableLambda(-991465302, new ItemContentLambda(entry, (byte) 0), composer), composer, 3456, 48, 1778);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    public ScreenContentLambda(List list, Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.items = list;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
