/*
 * Packs a kind byte and three captured objects into one Function0, so one class can stand in for
 * many small callbacks. These include sharing an APK, navigating, launching pickers or update
 * flows, clearing the cache, draining bring-into-view requests, and building sheet or layout
 * objects. Constructors set the kind either from an explicit byte or from their own signature
 * (kinds 0, 8 and 19), and invoke reads first, second and third back as the types that kind
 * expects. The fields are final, so an instance runs the same case on every call; only the objects
 * it holds change.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import branerex.apkextractor.R;
import branerex.apkextractor.ui.navigation.Route;

import androidx.activity.result.ActivityResultLauncher;
import androidx.collection.MutableScatterMap;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.navigation3.runtime.NavBackStack;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * invoke runs one of twenty actions chosen by kind. first, second and third are cast per kind, so
 * a constructor call with mismatched types fails with ClassCastException only when invoke runs.
 * Cases that break return Unit.
 */
public final class ActionTask implements Function0 {

    /**
     * Selects the case in invoke; it is set once by the constructor and never changed.
     */
    public final byte kind;
    /**
     * The three slots are untyped and their meaning depends on kind; for kind 1, for example,
     * first is a Context, second a Resources and third a SavedApkDetails.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Kind 8 constructor: the sheet state goes in first, the show spec in second and the hide spec
     * in third; the fourth argument is not stored.
     */
    public ActionTask(SheetState first, FiniteAnimationSpec second, FiniteAnimationSpec third, FiniteAnimationSpec unused) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each case reads the fields in its own order; a case that returns from inside the switch
     * skips the shared Unit at the end, so kinds 9, 10, 12, 15 and 19 produce other values.
     */
    @Override
    public final Object invoke() {

        // Used by case 11 as the value dispatched to each resumed request's event, and returned
        // directly by case 13.
        Unit unit = Unit.INSTANCE;

        switch (kind) {

            case 0: {
                List nameParts = (List) this.first;
                Function1 onNameFormatChange = (Function1) this.third;

                List chosenKeys = (List) this.second;

                // Keys are the first components of the pairs, in order. chosenInOrder keeps only
                // those also present in chosenKeys.
                List keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(nameParts, 10));
                // Every element of nameParts must be a Pair whose first component is a String, or
                // the cast throws.
                for (Pair part : (Iterable<Pair>) nameParts) {
                    keys.add((String) part.getFirst());
                }

                List chosenInOrder = new ArrayList();
                for (Object key : (List<?>) keys) {
                    // The kept keys follow nameParts order, not chosenKeys order: pairs keyed a,
                    // b, c with chosenKeys [c, a] give chosenInOrder [a, c], so the format becomes
                    // ["1:c", "0:a"].
                    if (chosenKeys.contains((String) key)) {
                        chosenInOrder.add(key);
                    }
                }

                List nameFormat = new ArrayList(CollectionsKt.collectionSizeOrDefault(chosenKeys, 10));
                // Each chosenKeys entry becomes "index:key", where index is its position in
                // chosenInOrder, or -1 if absent. For example, pairs keyed a, b, c with chosenKeys [c,
                // x] give ["0:c", "-1:x"].
                for (String key : (Iterable<String>) chosenKeys) {
                    nameFormat.add(chosenInOrder.indexOf(key) + ":" + key);
                }

                // Converting to a set drops repeated strings, so chosenKeys [x, x] with no
                // matching pair yields the single entry "-1:x".
                onNameFormatChange.invoke(CollectionsKt.toSet(nameFormat));
                break;
            }

            case 1: {
                // Share the APK file
                Context context = (Context) this.first;
                Resources resources = (Resources) this.second;
                SavedApkDetails uriWrapper = (SavedApkDetails) this.third;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The package-archive MIME type targets apps that accept APKs, and the read-grant
                // flag lets the chosen app open uri without its own storage access.
                shareIntent.setType("application/vnd.android.package-archive");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriWrapper.uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The chooser is titled with the share_intent_title string and wraps the send
                // intent instead of starting it directly.
                context.startActivity(Intent.createChooser(shareIntent,
                        resources.getString(R.string.share_intent_title)));
                break;
            }

            case 2: {
                // Run the callback, then navigate to the route
                Function0 onNavigateUp = (Function0) this.first;
                NavBackStack backStack = (NavBackStack) this.second;
                Route route = (Route)this.third;

                // The callback runs before the push, and add appends route to the end of
                // backStack, so it becomes the top entry.
                onNavigateUp.invoke();
                backStack.add(route);
                break;
            }

            case 3: {
                Function1 onSuccess = (Function1) this.third;
                PackageEntry packageEntry = (PackageEntry) this.first;
                Function1 sinkRestrictedQuery = (Function1) this.second;

                // sinkRestrictedQuery is not called here; it is wrapped in a kind-2
                // WrappedCallback and handed, with packageEntry, to onSuccess inside an EntryFlow.
                onSuccess.invoke(new EntryFlow(packageEntry, new WrappedCallback(sinkRestrictedQuery, (byte) 2)));
                break;
            }

            case 4: {
                NamedItem info = (NamedItem) this.first;
                MutableState onShowView = (MutableState) this.second;
                Function1 onSendToDevice = (Function1) this.third;

                // The name is sent before the view flag is cleared, so onShowView becomes false
                // only if onSendToDevice returns without throwing.
                onSendToDevice.invoke(String.valueOf(info.getName()));
                onShowView.setValue(false);
                break;
            }

            case 5: {
                // Initial save directory dialog was confirmed
                AnalyticsHolder analytics = (AnalyticsHolder) this.first;
                ActivityResultLauncher folderPicker = (ActivityResultLauncher) this.second;
                MutableState showError = (MutableState) this.third;

                // Throws NullPointerException when analytics is null, before any event is logged.
                analytics.getClass();

                Bundle bundle = new Bundle();
                // The event is logged before the launch is tried, so it is recorded even when
                // launching the picker fails.
                bundle.putString("content_type", "on_confirm");
                analytics.analytics.client.logEvent("save_dir_dialog", bundle);

                try {
                    // The picker is launched with no input. Each of the three caught exceptions is
                    // logged under the same tag and sets showError; any other exception propagates
                    // out of invoke.
                    folderPicker.launch(null);
                } catch (ActivityNotFoundException e) {
                    // Logs.logger is one shared instance, so its tag is set again just before each
                    // log call.
                    Logger logger = Logs.logger;
                    logger.setTag("Initial Ask for Save Dir Dialog");
                    logger.log(e);
                    showError.setValue(true);
                } catch (SecurityException e) {
                    Logger logger = Logs.logger;
                    logger.setTag("Initial Ask for Save Dir Dialog");
                    logger.log(e);
                    showError.setValue(true);
                } catch (IllegalArgumentException e) {
                    Logger logger = Logs.logger;
                    logger.setTag("Initial Ask for Save Dir Dialog");
                    logger.log(e);
                    showError.setValue(true);
                }
                break;
            }

            case 6: {
                Throttle throttle = (Throttle) this.first;
                Counter owners = (Counter) this.second;
                Slot slot = (Slot) this.third;

                // The throttle is reset first, even if the counter update leaves the value
                // unchanged.
                throttle.reset();

                AtomicInteger counter = owners.counter;
                int slotIndex = slot.index;

                // Decrement only while the owner bits still match the slot index
                int current;
                // Bits 27 to 30 of the counter hold the owner field compared with slot.index. The
                // loop retries until compareAndSet succeeds: with index 3 and value (3 << 27) | 5
                // it stores (3 << 27) | 4, while a different owner field writes the same value
                // back.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xF) == slotIndex ? current - 1 : current));
                break;
            }

            case 7: {
                // Launch the task once the permission is granted
                PermissionChecker manageExternalStoragePermissionState = (PermissionChecker) this.first;
                CoroutineScope apkDetailsViewModelScope = (CoroutineScope) this.second;
                MutableState onShowDialog = (MutableState) this.third;

                // Without the permission nothing is launched and the dialog state is left
                // unchanged.
                boolean hasPermission = manageExternalStoragePermissionState.isGranted();
                if (hasPermission) {
                    // The launched task gets the same permission checker; the dialog is hidden
                    // only after the launch call returns.
                    ComposeUtils.launchSharedDefault(
                            apkDetailsViewModelScope,
                            null, null,
                            new PermissionTask(
                                    manageExternalStoragePermissionState,
                                    null,
                                    (byte)0
                            ),
                            3
                    );
                    onShowDialog.setValue(false);
                }
                break;
            }

            case 8: {
                SheetState panelState = (SheetState) this.first;
                // Only stores the two specs on the sheet; neither is run here.
                panelState.setShowMotionSpec$material3((FiniteAnimationSpec) this.second);
                panelState.setHideMotionSpec$material3((FiniteAnimationSpec) this.third);
                break;
            }

            case 9: {
                // Launch the job if the panel may expand
                SheetState panel = (SheetState) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                SheetState sheetState = (SheetState) this.third;

                // The panel's confirmValueChange callback decides whether moving to Expanded is
                // allowed; its result must be a Boolean or the cast throws.
                if (((Boolean)panel.getConfirmValueChange$material3().invoke(SheetValue.Expanded)).booleanValue()) {
                    // The job is built on sheetState from third, which need not be the same sheet
                    // as panel.
                    ComposeUtils.launchSharedDefault(scope, null, null,
                            new SheetStateJob(
                                    sheetState,
                                    (byte)4
                            ),
                            3);
                }
                // Returns true whether or not the job was launched.
                return Boolean.valueOf(true);
            }

            case 10: {
                BringIntoViewNode node = (BringIntoViewNode) this.first;

                // findTarget may give null, and then invoke returns null instead of Unit.
                Rect boundingBox = BringIntoViewNode.findTarget(
                        node,
                        (LayoutCoordinates) this.second,
                        (BoundsProvider) this.third
                );

                if (boundingBox == null) {
                    return null;
                }

                BringIntoViewState state = node.state;

                long lastSize = state.lastSize;

                // A lastSize of -1 only triggers a warning; the offset is still computed from the
                // current size.
                if ( lastSize == -1L ) {
                    android.util.Log.w("BringIntoView", "Expected BringIntoViewRequester to not be used before parents are placed.");
                }

                // The target rectangle is moved by a value derived from computeScrollOffset, and
                // the moved rectangle is the result.
                return RectOps.translate(boundingBox, state.computeScrollOffset(boundingBox, state.getSize(), 0L) ^ 0x8000000080000000L );
            }

            case 11: {
                // Resume the requests that are already in view, then compute the new offset
                BringIntoViewState bringIntoViewState = (BringIntoViewState) this.first;
                AnimatableValue offsetAnimatable = (AnimatableValue) this.second;
                RectRequest rectRequest = (RectRequest) this.third;

                // Requests are taken from the end of the vector backward. The loop stops at the
                // first one that cannot be brought into view, leaving it and every earlier request
                // queued.
                ItemVector requests = bringIntoViewState.items;
                for (;;) {
                    // Get the last element
                    if (requests.content.size == 0) {
                        break;
                    }
                    if (requests.content.size == 0) {
                        Diagnostics.fail("MutableVector is empty.");
                        return null;
                    }
                    BringIntoViewEntry entry =
                        (BringIntoViewEntry) requests.content.elements[requests.content.size - 1];
                    // A provider that returns null bounds counts as success, so that request is
                    // removed and resumed without any scrolling.
                    Rect bounds = (Rect) entry.provider.invoke();
                    boolean result = true;
                    if (bounds != null) {
                        result = BringIntoViewState.tryBringIntoView(bringIntoViewState, bounds, 0L, 0L, 3);
                    }
                    if (result) {
                        // Remove the last element that we just did tryBringIntoView on and resume it
                        ((BringIntoViewEntry) requests.content.remove(requests.content.size - 1))
                                .event.dispatch(unit);
                        continue;
                    }
                    break;
                }

                // The pending request stays pending if its provider returns null or
                // tryBringIntoView fails, and is cleared only on success.
                if (bringIntoViewState.pending) {
                    Rect pendingRect = (Rect) bringIntoViewState.pendingProvider.invoke();
                    if (pendingRect != null) {
                        bringIntoViewState.pending =
                            !BringIntoViewState.tryBringIntoView(bringIntoViewState, pendingRect, 0L, 0L, 3);
                    }
                }

                // The offset is recomputed for rectRequest only after the queue has been drained
                // as far as it can be.
                offsetAnimatable.setValue(bringIntoViewState.computeOffset(rectRequest, 0L));
                break;
            }

            case 12: {
                State sizeLookahead = (State) this.first;
                LookaheadMeasureScope scope = (LookaheadMeasureScope) this.second;
                Placeable placeable = (Placeable) this.third;

                // The lookahead layout and the constraints are read when invoke runs, so the
                // Measurement holds the state values of that moment.
                MeasuredLayout layout = (MeasuredLayout)sizeLookahead.getValue();

                StateWrapper wrapper = scope.node.node;
                Constraints constraints = (Constraints) wrapper.getValue();
                Measurement measurement = new Measurement(constraints, layout);

                // Returns the new LayoutModifier instead of Unit.
                return new LayoutModifier(scope, layout, placeable, measurement);
            }

            case 13: {
                Function2 action = (Function2) this.first;
                OwnerRef ownerRef = (OwnerRef) this.second;
                NodeKey key = (NodeKey) this.third;

                // The cache map is created on the owner at first use and reused afterwards, and
                // each key gets one CachedEntry that later calls with the same key reuse.
                OwnerNode ownerNode = (OwnerNode) ownerRef.owner;

                MutableScatterMap cache = ownerNode.cache;
                if (cache == null) {
                    cache = new MutableScatterMap();
                    ownerNode.cache = cache;
                }

                Object entryObj = cache.get(key);
                if (entryObj == null) {
                    entryObj = new CachedEntry(ownerNode);
                    cache.put(key, entryObj);
                }

                CachedEntry entry = (CachedEntry)entryObj;

                // active is reset on both new and reused entries before action receives the entry
                // and its key.
                entry.active = false;
                action.invoke(entry, key);
                // This return gives the same result as the shared end of invoke.
                return unit;
            }

            case 14: {
                Function1 dispatcher = (Function1) this.third;
                LayerTracker tracker = (LayerTracker) this.first;
                FocusPropertiesState focusProperties = (FocusPropertiesState) this.second;

                // defaults is a single static object: dispatcher fills its fields and this case
                // then writes resolved into it, so each call overwrites what the previous call
                // left there.
                SharedState state = LayerTracker.defaults;
                dispatcher.invoke(state);

                // Layer and flag are compared with the tracker's saved values before the new layer
                // is resolved.
                boolean sameLayer = Intrinsics.areEqual(tracker.lastLayer, state.layer);
                boolean flagChanged = tracker.lastFlag != state.flag;

                // resolve takes key, extra and fallbackKey from the same shared state; a null
                // result makes the new bounds null.
                Layer resolved = state.layer.resolve(state.key, state.extra, state.fallbackKey);
                state.resolved = resolved;

                Rect newBounds = (resolved != null) ? resolved.getBounds() : null;
                boolean sameBounds = Intrinsics.areEqual(tracker.lastBounds, newBounds);

                // dirty is updated on every call, even when nothing else changes.
                focusProperties.dirty = !sameBounds;

                // The saved values change only when the layer, the flag or the bounds differ from
                // the previous call.
                if (!sameLayer || flagChanged || !sameBounds) {
                    // Save the new properties
                    tracker.lastLayer = state.layer;
                    tracker.lastFlag = state.flag;

                    Layer currentLayer = state.resolved;
                    Rect currentBounds = (currentLayer != null) ? currentLayer.getBounds() : null;
                    // Saved bounds fall back to RectOps.EMPTY when nothing resolves, so lastBounds is
                    // never left null on this path.
                    tracker.lastBounds = (currentBounds != null) ? currentBounds : RectOps.EMPTY;

                    Rect pivotBounds = RectOps.EMPTY;
                    Layer pivotLayer = state.resolved;

                    // pivotBounds is rebuilt from the layer bounds through toQuad, and stays
                    // RectOps.EMPTY when there is no layer or no bounds.
                    if (pivotLayer != null) {
                        Rect layerBounds = pivotLayer.getBounds();
                        if (layerBounds != null) {
                            Quad quad = AnimatableFactory.toQuad(layerBounds);
                            pivotBounds = new Rect(quad.left, quad.top, quad.right, quad.bottom);
                        }
                    }

                    tracker.bounds = pivotBounds;

                    // Nothing is dispatched on the first call because initialized is still false.
                    // Later, a flag change always dispatches; otherwise a layer change dispatches
                    // only while the flag is true, and a change to the bounds alone never does.
                    if (tracker.initialized) {
                        if (flagChanged) {
                            tracker.dispatcher.invoke();
                        } else if (tracker.lastFlag) {
                            if (!sameLayer) {
                                tracker.dispatcher.invoke();
                            }
                        }
                    }
                }
                // Set after the first pass whether or not anything changed, so only later calls
                // can dispatch.
                tracker.initialized = true;
                break;
            }

            case 15: {
                Touch anchor = (Touch)this.first;
                LazyScrollState state = (LazyScrollState)this.second;
                ItemProvider itemProvider = (ItemProvider)this.third;

                // A non-null anchor scrolls the state by the gap between its computed offset and
                // the current anchor before any items are built.
                if (anchor != null) {
                    state.scrollBy(state.computeOffset(anchor) - state.anchor);
                }

                // Items are built from the state's anchor as it stands after any scroll.
                List baseList = AnimatableFactory.buildItems(state, null, state.anchor, null);

                ItemInfo head = (ItemInfo) CollectionsKt.firstOrNull(baseList);
                // firstKey is null when the base list is empty, and itemsFor is then called with
                // null.
                Integer firstKey = (head != null) ? head.key : null;

                List raw = itemProvider.itemsFor(firstKey);

                // The provider's first item is replaced by a new ItemInfo that keeps its index and
                // carries firstKey. For example, with firstKey 7 and a first raw item of index 2,
                // raw becomes [ItemInfo(2, null, 7)] followed by the remaining raw items.
                if (firstKey != null && !raw.isEmpty()) {
                    ItemInfo rawHead = (ItemInfo) CollectionsKt.first(raw);
                    List rest = CollectionsKt.drop(raw, 1);
                    int index = rawHead.index;

                    ItemInfo updatedHead = new ItemInfo(index, null, firstKey);
                    raw = CollectionsKt.plus((java.util.Collection) ComposeUtils.singletonListOf(updatedHead), (Iterable) rest);
                }

                // Base items come first, then the provider items, paired with the provider's keys.
                return new ItemsResult(
                        CollectionsKt.plus((java.util.Collection) baseList, (Iterable) raw),
                        itemProvider.getKeys()
                );
            }

            case 16: {
                SearchState search = (SearchState)this.first;
                SearchResult result = (SearchResult)this.second;
                List results = (List)this.third;

                // Result and items are stored before status is reset to Collections2.EMPTY.
                search.resultState.setValue(result);
                search.items.setValue(results);
                search.status.setValue(Collections2.EMPTY);

                break;
            }

            case 17: {
                AppUpdateManager updateManager = (AppUpdateManager) this.first;
                ActivityResultLauncher updateLauncher = (ActivityResultLauncher) this.second;
                MutableState updateInfoState = (MutableState) this.third;

                // The update info is read from the state when invoke runs, not when the task is
                // built.
                AppUpdateInfo updateInfo = (AppUpdateInfo) updateInfoState.getValue();
                // Both getClass calls throw NullPointerException if updateInfo or updateManager
                // is null.
                updateInfo.getClass();

                AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build();
                updateManager.getClass();
                // The update flow starts with freshly built flexible-update options.
                updateManager.startUpdateFlowForResult(updateInfo, updateLauncher, options);
                break;
            }

            case 18: {
                // Clear the cache directory and report the remaining size
                Context appContext = (Context) this.first;
                Resources resources = (Resources) this.second;
                MutableLongState cacheState = (MutableLongState) this.third;

                File cacheDir = appContext.getCacheDir();

                // If there is no cache dir or deleting it fails, only the failure toast
                // is shown and the size is left unchanged.
                if (cacheDir == null || !FilesKt.deleteRecursively(cacheDir)) {
                    Toast.makeText(appContext, resources.getString(R.string.clear_cache_failed),
                            Toast.LENGTH_SHORT).show();
                    break;
                }

                // The directory is fetched again because the File obtained before was just
                // deleted.
                cacheDir = appContext.getCacheDir();
                // Throws NullPointerException if no cache directory is returned this time.
                cacheDir.getClass();

                long folderSize = 0L;

                // The top-down walk yields the directory itself and every nested file and folder,
                // and every length is added, so folderSize also counts whatever File.length
                // reports for directories.
                Iterator iterator = FilesKt.walk(cacheDir, FileWalkDirection.TOP_DOWN).iterator();
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    folderSize += file.length();
                }

                // The new size is stored before the success toast is shown.
                cacheState.setLongValue(folderSize);

                Toast.makeText(appContext, resources.getString(R.string.clear_cache_success),
                        Toast.LENGTH_SHORT).show();
                break;
            }

            case 19: {
                // first is the skip flag and second the threshold function; the kind 19
                // constructor drops its own third argument.
                Boolean skipPartiallyExpanded = (Boolean)this.first;
                Function0 threshold = (Function0)this.second;
                Function1 confirmValueChange = (Function1)this.third;
                // The new sheet always starts in SheetValue.Hidden.
                return new SheetState(skipPartiallyExpanded, threshold, threshold, SheetValue.Hidden, confirmValueChange, false);
            }

            // Every kind without its own case ends here and detaches both listeners from the view.
            default: {
                View view = (View) this.first;
                View.OnAttachStateChangeListener listener = (View.OnAttachStateChangeListener) this.second;
                PoolingContainerListener poolingListener = (PoolingContainerListener) this.third;

                view.removeOnAttachStateChangeListener(listener);

                PoolingContainer.removePoolingContainerListener(view, poolingListener);
            }
        }

        // Cases that return unit
        return Unit.INSTANCE;
    }

    /**
     * Takes the kind first; the argument types are checked only in invoke.
     */
    public ActionTask(byte kind, Function1 third, Object first, Object second) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 constructor: first holds the name pairs, second the chosen keys, and third the
     * callback that receives the name format set.
     */
    public ActionTask(List first, Function1 third, List second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Explicit-kind constructor for cases whose field types are not fixed by a dedicated
     * signature.
     */
    public ActionTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 19 constructor: the third argument is not stored, so case 19 uses second for both
     * thresholds.
     */
    public ActionTask(Boolean first, Function0 second, Function0 unused, Function1 third) {
        this.kind = 19;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
