package unnamed;

import android.view.View;

import branerex.apkextractor.R;

import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * One invoke entry point whose mode selects between unrelated bodies. The receiver and argument
 * types depend on the mode, and a mismatched pair fails with ClassCastException.
 */
public final class ScreenContent implements SuspendFunction {
    public final byte mode;

    public ScreenContent(byte mode){
        this.mode = mode;
    }
@Override
public final Object invoke(Object receiver,Object argument){
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                // The body runs only when shouldExecute allows it for bit 0 and the low-two-bits
                // check, otherwise the group is skipped. Every composable mode uses this same
                // gate.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Modes 0 to 2, 7 and 8 render the open-in-new icon. Modes 3 to 6, 9 and 10
                    // render IconHolder's icon. All other arguments are identical.
                    CardRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 1 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 2 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 3 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 4 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 5 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 6 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 7 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 8 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(AutoBackupUtilsKt.getOpenInNewIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 9 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 10 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CardRenderer.render(IconHolder.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 11 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Summary text with one hyperlink. The link's label and target both come from
                    // string resources and are resolved each time the body runs.
                    TextComponents.render(StringResources.stringResource(R.string.data_collection_delete_summary, composer), null, null, 0L, 0L, 0L, 0L, 0, false,
                            0, 0, null, null, null,
                            new Hyperlink[]{new Hyperlink(StringResources.stringResource(R.string.data_collection_delete_summary_hyperlink_text, composer),
                            StringResources.stringResource(R.string.data_collection_delete_summary_hyperlink_url, composer))}, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 12 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                // Modes 12 to 14 emit nothing. They only skip the group when execution is not
                // allowed.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 13 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 14 -> {
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 15 -> {
                // Modes 15 to 18 require the receiver to actually be a LayoutNode, not just any
                // NodeHost.
                NodeHost host = (NodeHost) receiver;
                Modifier modifier = (Modifier) argument;
                ((LayoutNode) host).setModifier(modifier);
                return unit;
            }
            case 16 -> {
                NodeHost host = (NodeHost) receiver;
                Density density = (Density) argument;
                LayoutNode node = (LayoutNode) host;
                // Density is stored first. Screen density, layout direction and view configuration
                // are then all read through that same object cast to ElementProvider.
                node.density = density;
                NodeChain nodeChain = node.nodeChain;
                LocalKey densityKey = LocalKeys.DENSITY;
                ElementProvider provider = (ElementProvider) density;
                node.setScreenDensity((ScreenDensity) LocalLookup.read(provider, densityKey));
                LocalKey directionKey = LocalKeys.LAYOUT_DIRECTION;
                ElementProvider locals = (ElementProvider) density;
                LayoutDirection layoutDirection = (LayoutDirection) LocalLookup.read(locals, directionKey);
                // Direction work runs only on a real change. The parent is remeasured, or the view
                // is invalidated for a node without a parent, then every node in the chain is
                // notified.
                if (node.layoutDirection != layoutDirection) {
                    node.layoutDirection = layoutDirection;
                    node.onDirectionChanged();
                    LayoutNode parentLayoutNode = node.getParentLayoutNode();
                    if (parentLayoutNode != null) {
                        parentLayoutNode.requestRemeasure();
                    } else {
                        View view = node.view;
                        if (view != null) {
                            view.invalidate();
                        }
                    }
                    node.onLayoutChanged();
                    for (ModifierNode child = (ModifierNode) nodeChain.head; child != null; child = child.child) {
                        child.onLayoutDirectionChanged();
                    }
                }
                // View configuration is refreshed whether or not the direction changed.
                node.setViewConfig((ViewConfig) LocalLookup.read(locals, LocalKeys.VIEW_CONFIGURATION));
                // walk the chain and notify every node of kind 0x8000, expanding delegating nodes with a stack
                ModifierNode current = (ModifierNode) nodeChain.head;
                // If the head's aggregate mask lacks the bit, the whole walk is skipped.
                if ((current.aggregateChildMask & 0x8000) != 0) {
                    for (; current != null; current = current.child) {
                        if ((current.kindSet & 0x8000) != 0) {
                            ModifierNode pending = current;
                            AttributeValue stack = null;
                            while (pending != null) {
                                if (pending instanceof DelegatingInfo) {
                                    ModifierNode target = ((DelegatingInfo) pending).getDelegate();
                                    // Detached delegates are only flagged, so the update can be
                                    // applied when they attach.
                                    if (target.isAttached) {
                                        NodeUpdates.notifyLocalsChanged(target);
                                    } else {
                                        target.pendingLocalsUpdate = true;
                                    }
                                } else if ((pending.kindSet & 0x8000) != 0 && pending instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) pending).delegate;
                                    // The first matching delegate is followed directly. From the
                                    // second match on, the held node and every further match go
                                    // onto a stack, created lazily with room for 16.
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x8000) != 0) {
                                            if (++count == 1) {
                                                pending = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new AttributeValue(new ModifierNode[16]);
                                                }
                                                if (pending != null) {
                                                    stack.add(pending);
                                                    pending = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match, pending already points at it, so the
                                    // loop continues without taking from the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the next node comes from the stack. The inner loop
                                // ends once this yields null.
                                pending = SubtitleItem.requireElementRegardlessOfSize(stack);
                            }
                        }
                        // Returns once current's aggregate mask no longer has the bit, ending the
                        // walk early.
                        if ((current.aggregateChildMask & 0x8000) == 0) {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 17 -> {
                NodeHost host = (NodeHost) receiver;
                Constraints constraints = (Constraints) argument;
                ((LayoutNode) host).setConstraints(constraints);
                return unit;
            }
            case 18 -> {
                NodeHost host = (NodeHost) receiver;
                ((Integer) argument).getClass();
                ((LayoutNode) host).getClass();
                return unit;
            }
            case 19 -> {
                CoroutineContext acc = (CoroutineContext) receiver;
                ContextElement element = (ContextElement) argument;
                // Folds one element into an accumulated context. An existing element with the same
                // key is removed first, so the new one replaces it.
                CoroutineContext result = element;
                CoroutineContext rest = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (rest != empty) {
                    // keep the interceptor outermost so it stays quick to find
                    CoroutineKey interceptorKey = CoroutineKey.INTERCEPTOR;
                    ContextInterceptor interceptor = (ContextInterceptor) rest.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element, rest);
                    } else {
                        CoroutineContext left = rest.minusKey(interceptorKey);
                        // Example: if rest holds only the interceptor, the result nests
                        // (interceptor, element). If rest holds the interceptor plus A, it nests
                        // (interceptor, (element, A)).
                        if (left == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, left));
                        }
                    }
                }
                return result;
            }
            case 20 -> {
                boolean value = (Boolean) receiver;
                ContextElement element = (ContextElement) argument;
                // Returns the receiver boolean unchanged. The element is only cast.
                return value;
            }
            case 21 -> {
                return ((CoroutineContext) receiver).plus((ContextElement) argument);
            }
            case 22 -> {
                return ((CoroutineContext) receiver).plus((ContextElement) argument);
            }
            case 23 -> {
                UpdateMessage message = (UpdateMessage) receiver;
                Throwable cause = (Throwable) argument;
                CompletionHandle completion = message.completion;
                // A null cause becomes a CancellationException, so the completion always receives
                // a non-null failure.
                Throwable failure = cause == null
                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                        : cause;
                completion.complete(new ResultValue(failure, false));
                return unit;
            }
            case 24 -> {
                ConfigNode first = (ConfigNode) receiver;
                ConfigNode second = (ConfigNode) argument;
                return unit;
            }
            case 25 -> {
                return  CommonHelpers.equalsSafe(receiver,argument);
            }
            case 26 -> {
                ContentSlot content = ScreenStyles.DEFAULT_CONTENT;
                Composer composer = (Composer) receiver;
                int changed = (Integer) argument;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Both sides are 40, so the packed size unpacks to a width of 40 and a height
                    // of 40.
                    long size = SizeUtils.packSize(40.0F, 40.0F);
                    float width = SizeAccessors.widthOf(size);
                    float height = SizeAccessors.heightOf(size);
                    Modifier sizeModifier = SizeModifiers.sized(ModifierDefaults.INSTANCE, width, height);
                    Constraints measurePolicy = Alignments.create(CoroutineKey.ALIGNMENT, false);
                    int hash = Long.hashCode(composer.compositeKeyHash);
                    ElementProvider provider = composer.getProvider();
                    Modifier modifier = PainterContent.withPointerInput(composer, sizeModifier);
                    composer.startNode();
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused before the providers below are written.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.reuseNode();
                    }
                    CompositionLocals.provide(CompositionKeys.CONSTRAINTS, composer, measurePolicy);
                    CompositionLocals.provide(CompositionKeys.PROVIDER, composer, provider);
                    Integer boxedHash = hash;
                    CompositionLocals.provide(CompositionKeys.KEY_HASH, composer, boxedHash);
                    CompositionLocals.endProviders(composer);
                    CompositionLocals.provide(CompositionKeys.POINTER_MODIFIER, composer, modifier);
                    ScaffoldHelpers.invokeContent(0, content, composer, true);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 27 -> {
                ValueHolder holder = (ValueHolder) receiver;
                Integer[] values = new Integer[2];
                IntRangeLike range = (IntRangeLike) argument;
                // Example: a range 3..7 becomes the list [3, 7]. Only the two ends are kept, not
                // the values between them.
                values[0] = range.getStart();
                values[1] = range.getEndInclusive();
                return ComposeUtils.listOf(values);
            }
            case 28 -> {
                ValueHolder holder = (ValueHolder) receiver;
                Map map = ((MapSource) argument).getMap();
                // An empty map is returned as null, so callers see empty and absent alike.
                return !map.isEmpty() ? map : null;
            }
            default -> {
                LayoutNode node = (LayoutNode) receiver;
                ((CallbackHolder) argument).ref = new LayoutNodeCallback(node, (byte) 1);
                return unit;
            }
        }
    }
}
