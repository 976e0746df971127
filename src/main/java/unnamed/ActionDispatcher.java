/*
 * Turns one captured pair of values plus a per-call input into one of thirty behaviours, chosen by
 * the kind byte given to the constructor. The behaviours split Compose modifier chains, hit-test
 * taps, register and remove lifecycle and accessibility listeners, scroll, place layouts, draw
 * overlays and edge gradients, build navigation entries and launch coroutines. The runtime types
 * that first and second must have depend entirely on kind; a mismatch fails with
 * ClassCastException inside invoke. Most branches return Unit, but some return a Boolean, a
 * disposal handle, a NavEntry or a new Collector.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import branerex.apkextractor.MainActivity;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.navigation3.runtime.NavEntry;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are immutable once built, so the same dispatcher gives the same branch on every call,
 * and only the input varies between calls.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Values 0 to 28 select their own branch; any other value falls to the default branch, which
     * fills a lazy list.
     */
    public final byte kind;
    /**
     * The meaning of these two values depends on kind; for example, kind 2 expects a Lifecycle in
     * first and a LifecycleObserver in second.
     */
    public final Object first, second;

    public ActionDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        // Counter shared by the loops in cases 20 and 26. It starts at zero on each call, so those
        // loops need no reset of their own.
        int index = 0;
        // Holds the hit segment in case 1 or the matched registry in case 19. Null means nothing
        // was found.
        Object resolved = null;
        // Unit, returned by every branch that has no value of its own to give back.
        Object result = kotlin.Unit.INSTANCE;
        Object componentB = this.second;
        Object componentA = this.first;
        switch (this.kind) {
            case 0: {
                // Each call appends the element to exactly one holder with Modifier.then, so the
                // order within each chain follows the order of the calls.
                Ref.ObjectRef layerHolder = (Ref.ObjectRef) componentA;
                Ref.ObjectRef otherHolder = (Ref.ObjectRef) componentB;
                Modifier.Element element = (Modifier.Element) input;
                // Pointer, focus and graphics-layer elements go to the first chain, all others to the second.
                if (!(element instanceof SuspendPointerInputElement) && !(element instanceof FocusTargetNode.FocusTargetElement)) {
                    Class elementClass = element.getClass();
                    // The graphics-layer element is matched by its qualified class name string,
                    // not by instanceof. An element whose name differs goes to the second chain.
                    if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(elementClass).getQualifiedName(), "androidx.compose.ui.graphics.GraphicsLayerElement")) {
                        otherHolder.element = ((Modifier) otherHolder.element).then(element);
                    } else {
                        layerHolder.element = ((Modifier) layerHolder.element).then(element);
                    }
                } else {
                    layerHolder.element = ((Modifier) layerHolder.element).then(element);
                }
                // Every element returns true, whichever chain received it.
                return Boolean.TRUE;
            }
            case 1: {
                HapticFeedback notifier = (HapticFeedback) componentA;
                Trigger trigger = (Trigger) componentB;
                // The haptic fires before the hit test, so a tap gives feedback even when no
                // segment matches.
                DrawOps.haptic(notifier, 9);
                long packed = DrawOps.packedOffset(input);
                Iterator iterator = trigger.layoutCache.layout().segments.iterator();
                // Find the segment whose vertical range contains the tapped position.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Segment segment = (Segment) next;
                    int start = segment.start;
                    int end = segment.length + start;
                    // The y coordinate is the low 32 bits read as a float and then truncated. For
                    // example, 120.7 becomes 120, which falls inside a segment with start 100 and
                    // length 30, whose range is 100 to 130.
                    int y = (int) Float.intBitsToFloat((int) (packed & 0xffffffffL));
                    // Both bounds are inclusive. A y on a boundary shared by two segments picks
                    // whichever comes first in iteration order.
                    if (start <= y && y <= end) {
                        resolved = next;
                        break;
                    }
                }
                Segment hit = (Segment) resolved;
                // A miss leaves both the index and the selection as they were.
                if (hit != null) {
                    // The target index is set before the selected segment is published, so
                    // observers of the selection see the index already moved.
                    trigger.indexTarget.setIndex(hit.index);
                    trigger.selected.setValue(hit);
                }
                return result;
            }
            // Detaches the observer from the lifecycle. The input is ignored.
            case 2:
                ((Lifecycle) componentA).removeObserver((LifecycleObserver) componentB);
                return result;
            case 3: {
                AccessibilityTracker tracker = (AccessibilityTracker) componentA;
                AccessibilityManager manager = (AccessibilityManager) componentB;
                // Only ON_RESUME does anything; every other lifecycle event returns Unit without
                // touching the manager.
                if ((Lifecycle.Event) input == Lifecycle.Event.ON_RESUME) {
                    // The current value is written before the listener is registered, so the state
                    // is correct even if no change event ever arrives.
                    boolean enabled = manager.isEnabled();
                    tracker.enabledState.setValue(enabled);
                    manager.addAccessibilityStateChangeListener(tracker);
                    TouchState touchState = tracker.touchState;
                    // Touch-exploration tracking is optional and is skipped when the tracker holds
                    // no state for it.
                    if (touchState != null) {
                        boolean touchExplorationEnabled = manager.isTouchExplorationEnabled();
                        touchState.enabled.setValue(touchExplorationEnabled);
                        manager.addTouchExplorationStateChangeListener(touchState);
                    }
                    // Bold-text and high-contrast queries are made only on API 33 and above, and
                    // only when a contrast state exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        HighContrastState contrastState = tracker.highContrastState;
                        if (contrastState != null) {
                            boolean bold = AccessibilityTracker.isBoldTextEnabled(manager);
                            contrastState.bold.setValue(bold);
                            boolean highContrast = AccessibilityTracker.isHighTextContrastEnabled(manager);
                            contrastState.highContrast.setValue(highContrast);
                            ListenerRegistry.addHighTextContrastListener(manager, ListenerFactory.make(contrastState));
                        }
                    }
                }
                return result;
            }
            case 4: {
                ScrollableNode node = (ScrollableNode) componentA;
                ScrollOps ops = (ScrollOps) componentB;
                long delta = DrawOps.packedOffset(input);
                // A reversed node multiplies both axes by -1 before the axis is chosen.
                long scaled = DrawOps.scale(node.isReversed() ? -1.0F : 1.0F, delta);
                // PackedOffsetBox keeps x in the high 32 bits and y in the low 32 bits, each as raw
                // float bits. Vertical scrolling takes y and horizontal takes x. For example, a
                // drag of (3.0, -8.0) on a reversed vertical node scales to (-3.0, 8.0), and 8.0
                // is passed to scrollBy.
                float amount = Float.intBitsToFloat((int) (node.orientation == Orientation.Vertical ? scaled & 0xffffffffL
                        : scaled >> 32));
                // The value returned by scrollBy is handed to ScrollOps.apply together with ops.
                ScrollOps.apply(ops, node.scrollState.scrollBy(amount));
                return result;
            }
            case 5:
                // Ignores the input and wraps the source with a SessionWrapper over the
                // repository.
                return new Subscription((SessionSource) componentA, new SessionWrapper((SessionRepository) componentB, (byte) 3));
            case 6: {
                Popup popup = (Popup) componentA;
                // The new position provider is set before refresh, so the popup is laid out again
                // with it; a fresh EmptyResult is returned each time.
                popup.setPositionProvider((PopupPositionProvider) componentB);
                popup.refresh();
                return new EmptyResult((byte) 0);
            }
            case 7: {
                Controller controller = (Controller) componentA;
                SizeAnimation animation = controller.state;
                Placeable anchor = (Placeable) componentB;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) input;
                // Without coordinates there is nothing to measure, and the call does nothing.
                if (placementScope.getCoordinates() != null) {
                    CoordinateMapper mapper = controller.mapper;
                    LayoutCoordinates own = mapper.coordinatesOf(placementScope);
                    LayoutCoordinates coordinates = placementScope.getCoordinates();
                    // Takes the size of this node's coordinates relative to the scope's
                    // coordinates and packs it into one long.
                    long size = AnchorUtils.toPackedSize(mapper.relativeTo(own, coordinates));
                    Anim current = (Anim) animation.value;
                    // The target changes only when the measured size differs from the current one.
                    // It takes the packed dim when dim is not UNSPECIFIED_BOUNDS, and the measured
                    // size otherwise.
                    if (current.value != size) {
                        ((Anim) animation.target).value = !((Dim) animation.dim).equals(AppListHelpers.UNSPECIFIED_BOUNDS)
                                ? ((Dim) animation.dim).packed() : size;
                        current.value = size;
                    }
                    // The animation is started toward 1.0 on every pass where the controller is
                    // not animating, even if the size did not change.
                    if (!controller.animating) {
                        animation.start(1.0F);
                    }
                    // The anchor is placed at the origin with no z offset.
                    placementScope.place(anchor, 0, 0, 0.0F);
                }
                return result;
            }
            case 8: {
                List items = (List) componentA;
                Resources resources = (Resources) componentB;
                ItemListScope scope = (ItemListScope) input;
                // Each item gets its own composable content, built from an ItemBinder, and a label
                // looked up in the resources on every call. An unknown labelRes makes getString
                // throw Resources.NotFoundException.
                for (NavItem item : (Iterable<NavItem>) items) {
                    Function0 provider = item.provider;
                    ItemBinder binder = new ItemBinder(item, (byte) 1);
                    // The integer is the Compose group key for this lambda and must stay the same
                    // across recompositions.
                    Function2 content = ComposableLambdaKt.composableLambdaInstance(72266039, true, binder);
                    String label = resources.getString(item.labelRes);
                    ItemRenderer.render(scope, provider, content, label);
                }
                return result;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) componentA;
                Store store = (Store) componentB;
                Request request = (Request) input;
                // Launches a ReadAction for the request in the given scope and returns at once, so
                // the read runs asynchronously after invoke has returned.
                ComposeUtils.launchSharedDefault(scope, null, null, new ReadAction(store, request, null, (byte) 10), 3);
                return result;
            }
            // Sends the ordinal of the sort order to the callback, so reordering the SortOrder
            // constants changes the numbers the callback receives.
            case 10:
                ((Function1) componentA).invoke(Integer.valueOf(((SortOrder) componentB).ordinal()));
                return result;
            case 11: {
                HapticFeedback notifier = (HapticFeedback) componentA;
                ApkInstallerViewModel viewModel = (ApkInstallerViewModel) componentB;
                ListEntry entry = (ListEntry) input;
                // Gives haptic feedback before the view model is updated.
                DrawOps.haptic(notifier, 0);
                // Every field is copied unchanged except the second-to-last argument, which is
                // forced to true. The copy then goes to the view model.
                viewModel.update(entry.copy(entry.packageName, entry.label, entry.icon, entry.flags, entry.category,
                        entry.firstInstallTime, entry.lastUpdateTime, entry.size, entry.launchIntent,
                        entry.installerPackageName, true, entry.isFavorite));
                return result;
            }
            case 12: {
                Transition transition = (Transition) componentA;
                PendingHolder holder = (PendingHolder) componentB;
                // Cancels any running job and clears it, then releases any pending result with
                // Unit and clears it. A second call finds both null and does nothing.
                Job job = transition.job;
                if (job != null) {
                    job.cancel(null);
                }
                transition.job = null;
                PendingResult pending = holder.state;
                if (pending != null) {
                    pending.release(result);
                }
                holder.state = null;
                return result;
            }
            case 13: {
                AttachmentHost host = (AttachmentHost) componentA;
                Attachment attachment = (Attachment) componentB;
                // Attaches right away and returns an Unsubscriber that holds the host and the
                // attachment for the matching detach.
                host.attach(attachment);
                return new Unsubscriber(host, attachment, (byte) 0);
            }
            // Places at the origin, with the z-index read from the holder at placement time.
            case 14:
                ((Placeable.PlacementScope) input).place((Placeable) componentA, 0, 0, ((LayerZIndex) componentB).zIndex);
                return result;
            case 15: {
                ContentDrawScope frame = (ContentDrawScope) input;
                // Content is drawn first, so the path in the given brush covers it.
                frame.drawContent();
                DrawOps.drawPath(frame, (Path) componentA, (Brush) componentB);
                return result;
            }
            case 16: {
                ContentDrawScope frame = (ContentDrawScope) input;
                // Same as case 15, except the path is taken from a generic outline.
                frame.drawContent();
                DrawOps.drawPath(frame, ((Outline.Generic) componentA).getPath(), (Brush) componentB);
                return result;
            }
            // Removes the listener from the observer set held as the link's target.
            case 17:
                ((ObserverSet) ((ObserverLink) componentA).target).remove((ObserverListener) componentB);
                return result;
            case 18: {
                DragIndicator indicator = (DragIndicator) componentA;
                Brush style = (Brush) componentB;
                ContentDrawScope frame = (ContentDrawScope) input;
                frame.drawContent();
                // The highlight rectangle is drawn over the content only while the indicator is
                // dragged or pressed.
                if ((Boolean) indicator.isDragged.getValue() || (Boolean) indicator.isPressed.getValue()) {
                    DrawOps.drawRect(frame, style);
                }
                return result;
            }
            case 19: {
                EntryRegistries registries = (EntryRegistries) componentA;
                LinkedHashMap cache = (LinkedHashMap) componentB;
                // The registry is looked up by the Kotlin class of the input, and only an
                // EntryRegistry counts as a match.
                LinkedHashMap byClass = (LinkedHashMap) registries.byClass;
                EntryRegistry registry = null;
                Class inputClass = input.getClass();
                Object found = byClass.get(Reflection.getOrCreateKotlinClass(inputClass));
                if (found instanceof EntryRegistry) {
                    registry = (EntryRegistry) found;
                    resolved = registry;
                }
                ((LinkedHashMap) registries.factories).get(input);
                // Attributes are cached per input in the given map and computed only once. A
                // missing registry, or a null map from it, stores an empty map, and later calls
                // reuse that cached value.
                Object attributes = cache.get(input);
                if (attributes == null) {
                    if (resolved == null || (attributes = (Map) registry.attributes.invoke(input)) == null) {
                        attributes = MapsKt.emptyMap();
                    }
                    cache.put(input, attributes);
                }
                Map attributeMap = (Map) attributes;
                // With a registry a new NavEntry is built from its binder and scope; otherwise the
                // fallback function produces the entry. The attributes are cached in both cases.
                return resolved != null
                        ? new NavEntry(input, registry.binder.invoke(input), attributeMap, (Function3) registry.scope)
                        : (NavEntry) ((Function1) registries.fallback).invoke(input);
            }
            case 20: {
                Edge edge = (Edge) componentA;
                State widthState = (State) componentB;
                ContentDrawScope frame = (ContentDrawScope) input;
                SizedScope source = new SizedScope(frame);
                // Content is drawn first and the gradient is laid over it.
                frame.drawContent();
                // Gradient start and end points depending on the edge.
                Pair endpoints;
                // The edge ordinal picks the start and end points as (x, y). Ordinal 0 runs (0,0)
                // to (0,h), 1 runs (0,h) to (0,0), 2 runs (0,0) to (w,0) and 3 runs (w,0) to
                // (0,0). Ordinal 4 runs (w,0) to (0,h), 5 runs (0,0) to (w,h), 6 runs (w,h) to
                // (0,0) and 7 runs (0,h) to (w,0). For example, a 200 by 100 area with ordinal 2
                // gives (0,0) to (200,0).
                switch (edge.ordinal()) {
                    case 0: {
                        PackedOffsetBox from = new PackedOffsetBox(0L);
                        long to = Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() & 0xffffffffL)))
                                & 0xffffffffL;
                        PackedOffsetBox toOffset = new PackedOffsetBox(to);
                        endpoints = new Pair(from, toOffset);
                        break;
                    }
                    case 1: {
                        long from = Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() & 0xffffffffL)))
                                & 0xffffffffL;
                        PackedOffsetBox fromOffset = new PackedOffsetBox(from);
                        PackedOffsetBox toOffset = new PackedOffsetBox(0L);
                        endpoints = new Pair(fromOffset, toOffset);
                        break;
                    }
                    case 2: {
                        PackedOffsetBox fromOffset = new PackedOffsetBox(0L);
                        long to = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() >> 32)))
                                << 32;
                        PackedOffsetBox toOffset = new PackedOffsetBox(to);
                        endpoints = new Pair(fromOffset, toOffset);
                        break;
                    }
                    case 3: {
                        long from = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() >> 32)))
                                << 32;
                        PackedOffsetBox fromOffset = new PackedOffsetBox(from);
                        PackedOffsetBox toOffset = new PackedOffsetBox(0L);
                        endpoints = new Pair(fromOffset, toOffset);
                        break;
                    }
                    case 4: {
                        long from = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() >> 32)))
                                << 32;
                        PackedOffsetBox fromOffset = new PackedOffsetBox(from);
                        long to = Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() & 0xffffffffL)))
                                & 0xffffffffL;
                        PackedOffsetBox toOffset = new PackedOffsetBox(to);
                        endpoints = new Pair(fromOffset, toOffset);
                        break;
                    }
                    case 5: {
                        PackedOffsetBox fromOffset = new PackedOffsetBox(0L);
                        float width = Float.intBitsToFloat((int) (source.size() >> 32));
                        float height = Float.intBitsToFloat((int) (source.size() & 0xffffffffL));
                        long widthBits = Float.floatToRawIntBits(width);
                        int heightBits = Float.floatToRawIntBits(height);
                        PackedOffsetBox toOffset = new PackedOffsetBox(widthBits << 32 | heightBits & 0xffffffffL);
                        endpoints = new Pair(fromOffset, toOffset);
                        break;
                    }
                    case 6: {
                        float width = Float.intBitsToFloat((int) (source.size() >> 32));
                        float height = Float.intBitsToFloat((int) (source.size() & 0xffffffffL));
                        long from = (long) Float.floatToRawIntBits(width) << 32
                                | Float.floatToRawIntBits(height) & 0xffffffffL;
                        PackedOffsetBox fromOffset = new PackedOffsetBox(from);
                        PackedOffsetBox toOffset = new PackedOffsetBox(0L);
                        endpoints = new Pair(fromOffset, toOffset);
                        break;
                    }
                    case 7: {
                        long from = Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() & 0xffffffffL)))
                                & 0xffffffffL;
                        PackedOffsetBox fromOffset = new PackedOffsetBox(from);
                        long to = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (source.size() >> 32)))
                                << 32;
                        PackedOffsetBox toOffset = new PackedOffsetBox(to);
                        endpoints = new Pair(fromOffset, toOffset);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Both endpoints are unwrapped into packed offsets, with x in the high 32 bits and
                // y in the low 32 bits.
                long start = ((PackedOffsetBox) endpoints.getFirst()).packed;
                long end = ((PackedOffsetBox) endpoints.getSecond()).packed;
                float extent;
                float length;
                // The length is the span the gradient crosses: the height for ordinals 0 and 1,
                // the width for 2 and 3, and the diagonal for 4 to 7.
                switch (edge.ordinal()) {
                    case 0:
                    case 1:
                        extent = DrawOps.toPx(frame, DrawOps.dpValue(widthState.getValue()));
                        length = Float.intBitsToFloat((int) (source.size() & 0xffffffffL));
                        break;
                    case 2:
                    case 3:
                        extent = DrawOps.toPx(frame, DrawOps.dpValue(widthState.getValue()));
                        length = Float.intBitsToFloat((int) (source.size() >> 32));
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        // Diagonal edges use the length of the diagonal.
                        extent = DrawOps.toPx(frame, DrawOps.dpValue(widthState.getValue()));
                        float width = Float.intBitsToFloat((int) (source.size() >> 32));
                        // For a 300 by 400 area the diagonal is sqrt(400*400 + 300*300), which is
                        // 500.
                        float widthSquared = Float.intBitsToFloat((int) (source.size() >> 32)) * width;
                        float height = Float.intBitsToFloat((int) (source.size() & 0xffffffffL));
                        length = (float) Math.sqrt(Float.intBitsToFloat((int) (source.size() & 0xffffffffL))
                                * height + widthSquared);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The ratio is where the end colour stop sits along the gradient. For example, a
                // width of 16 px over a length of 400 px gives 0.04, so the colour change happens
                // in the first 4 percent. A zero length gives an infinite or NaN ratio.
                float ratio = extent / length;
                Pair[] stops = new Pair[2];
                Float startPosition = 0.0F;
                PackedColor startColor = new PackedColor(PackedColor.GRADIENT_START);
                stops[0] = new Pair(startPosition, startColor);
                Float endPosition = ratio;
                PackedColor endColor = new PackedColor(PackedColor.GRADIENT_END);
                stops[1] = new Pair(endPosition, endColor);
                // The colour list and the position list are built in the same stop order, so the
                // two stay paired by index.
                ArrayList colors = new ArrayList<>(2);
                for (int stop = 0; stop < 2; stop++) {
                    PackedColor color = (PackedColor) stops[stop].getSecond();
                    colors.add(color);
                }
                ArrayList positions = new ArrayList<>(2);
                for (; index < 2; index++) {
                    positions.add(Float.valueOf(((Number) stops[index].getFirst()).floatValue()));
                }
                // The gradient fills a rectangle covering the whole drawing area, not just the
                // band near the edge.
                DrawOps.drawRect(frame, DrawOps.linearGradient(colors, positions, start, end), source.size());
                return result;
            }
            // Detaches the observer from the lifecycle, the same as case 2. The input is ignored.
            case 21:
                ((Lifecycle) componentA).removeObserver((LifecycleObserver) componentB);
                return result;
            // Removes the pending runnable from the host view's queue, so it will not run if it
            // has not run already.
            case 22:
                ((ViewHost) componentA).view.removeCallbacks((Runnable) componentB);
                return result;
            case 23: {
                Tracker tracker = (Tracker) componentA;
                TrackedItem item = (TrackedItem) componentB;
                // Attaches the item and then sets the flag, and returns an Unsubscriber that holds
                // the tracker and the item.
                tracker.source.attach(item);
                tracker.flag.setValue(Boolean.TRUE);
                return new Unsubscriber(tracker, item, (byte) 1);
            }
            case 24: {
                Collector collector = (Collector) componentA;
                // The second value is emitted to the sink as it is, and the returned handle keeps
                // both for the reverse step.
                collector.sink.emit(componentB);
                return new Unsubscriber(collector, componentB, (byte) 2);
            }
            case 25:
                // The input map becomes the map argument of the new Collector, between the mapper
                // and the config.
                return new Collector((CollectorMapper) componentA, (Map) input, (CollectorConfig) componentB);
            case 26: {
                List anchors = (List) componentA;
                AnchorFilter filter = (AnchorFilter) componentB;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) input;
                // The anchors are filtered by the filter's key. A null result places nothing.
                ArrayList matches = AnchorUtils.filterList(anchors, filter.key);
                if (matches != null) {
                    int count = matches.size();
                    for (; index < count; index++) {
                        Pair pair = (Pair) matches.get(index);
                        Placeable anchor = (Placeable) pair.getFirst();
                        Function0 provider = (Function0) pair.getSecond();
                        // Each placeable goes at the offset its provider gives at placement time,
                        // or at the origin (0L) when it has no provider.
                        DrawOps.placeAt(placementScope, anchor, provider != null ? DrawOps.packedSize(provider.invoke()) : 0L);
                    }
                }
                return result;
            }
            // Places at the origin, with the z-index read from the float state at placement time.
            case 27:
                ((Placeable.PlacementScope) input).place((Placeable) componentA, 0, 0, ((FloatState) componentB).getFloatValue());
                return result;
            case 28: {
                CoroutineScope scope = (CoroutineScope) componentA;
                MainActivity activity = (MainActivity) componentB;
                Request request = (Request) input;
                ComposeUtils.launchSharedDefault(scope, null, null, new ActivityAction(activity, request, null, (byte) 7), 3);
                return result;
            }
            default: {
                List entries = (List) componentA;
                EntryRenderer renderer = (EntryRenderer) componentB;
                LazyListScope grid = (LazyListScope) input;
                // Registers one lazy item per entry, with key and content-type factories over the
                // same list. The count is taken on this call, so the list is sized for this pass
                // only.
                EntryKey key = new EntryKey((byte) 6);
                int count = entries.size();
                ItemKeyFactory keyFactory = new ItemKeyFactory(key, entries, (byte) 16);
                ItemTypeFactory typeFactory = new ItemTypeFactory(entries, (byte) 2);
                EntryListContent builder = new EntryListContent(entries, renderer);
                grid.items(count, keyFactory, typeFactory, (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, builder));
                return result;
            }
        }
    }
}
