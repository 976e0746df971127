/*
 * Keeps alignment bookkeeping for one owner node: flags for what the owner and its parent must
 * redo, a cache of resolved values per AlignmentProperty, and the nearest owner with a pending
 * update. mode selects the data source throughout: 0 reads the placeable itself, and any other
 * value reads its placement. applyValue lifts a value up to the owner's root and merges it into
 * the cache, resetValues reloads the cache from the root, and invalidate pushes state up the
 * parent chain.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class LayoutState {
    public boolean needsMeasure;
    public boolean needsLayout;
    public boolean needsRequest;
    public boolean ownerNeedsMeasure;
    public boolean ownerNeedsLayout;
    public AlignmentOwnerNode pendingOwner;
    public final byte mode;
    public final AlignmentOwnerNode owner;
    /**
     * Starts true. Only resetValues clears it, and invalidate sets it again.
     */
    public boolean dirty;
    /**
     * Maps each AlignmentProperty to its merged, rounded int value.
     */
    public final HashMap valueCache;

    public LayoutState(AlignmentOwnerNode owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.dirty = true;
        this.valueCache = new HashMap();
    }

    /**
     * Starts from defaultValue packed as the same float in both 32-bit halves; for example, 3
     * gives the bits of 3.0f twice. It then carries the pair up through each parent to the owner's
     * root.
     */
    public final void applyValue(AlignmentProperty property, int defaultValue, AlignmentPlaceable placeable) {
        float asFloat = defaultValue;
        long asLong = ((long) Float.floatToRawIntBits(asFloat) << 32) | (Float.floatToRawIntBits(asFloat) & 0xFFFFFFFFL);
        while (true) {
            byte mode = this.mode;
            switch (mode) {
                case 0:
                    // Mode 0 applies the placeable's own matrix when it is not simple, then
                    // combines the result with the placeable's offset.
                    ScaleExtension extension = placeable.extension;
                    if (extension != null) {
                        float[] matrix = extension.matrix();
                        if (!extension.isSimple) {
                            asLong = AlignmentMath.transform(asLong, matrix);
                        }
                    }
                    asLong = AlignmentMath.combine(asLong, placeable.offset);
                    break;
                default:
                    AlignmentPlacement placement = placeable.getPlacement();
                    placement.getClass();
                    long packed = placement.packed;
                    // Other modes rebuild the placement's packed pair of ints as a pair of floats
                    // in the same halves, so 5 and 7 become 5.0f and 7.0f, before applying it to
                    // the running pair.
                    asLong = AlignmentMath.apply(((long) Float.floatToRawIntBits((int) (packed >> 32)) << 32) | (Float.floatToRawIntBits((int) (packed & 4294967295L)) & 4294967295L), asLong);
                    break;
            }
            // Moves one level up. A null parent makes getClass throw, so the chain must reach the
            // owner's root.
            placeable = placeable.parent;
            placeable.getClass();
            AlignmentOwnerNode layoutNode = this.owner;
            if (!placeable.equals(layoutNode.getRoot())) {
                Map values = getValues(placeable);
                // A parent that stores its own value for the property replaces the running pair
                // with its count, packed in both halves, and the walk continues from there.
                if (values.containsKey(property)) {
                    int valueCount = getValueCount(placeable, property);
                    float countAsFloat = valueCount;
                    asLong = ((long) Float.floatToRawIntBits(countAsFloat) << 32) | (Float.floatToRawIntBits(countAsFloat) & 0xFFFFFFFFL);
                } else {
                    continue;
                }
            } else {
                // Stops at the owner's root, so the root's own transform is never applied.
                break;
            }
        }
        // HorizontalAlignmentProperty properties read the low half; all other properties read the high half.
        int rounded = Math.round(property instanceof HorizontalAlignmentProperty ? Float.intBitsToFloat((int) (asLong & 4294967295L))
                : Float.intBitsToFloat((int) (asLong >> 32)));
        HashMap cache = this.valueCache;
        // Math.round turns 2.5f into 3. An existing entry is merged with the new value through
        // property.merger; otherwise the new value is stored as it is.
        if (cache.containsKey(property)) {
            int previous = ((Number) MapsKt.getValue(cache, property)).intValue();
            rounded = ((Number) property.merger.invoke(previous, rounded)).intValue();
        }
        cache.put(property, rounded);
    }

    public final Map getValues(AlignmentPlaceable placeable) {
        switch (this.mode) {
            case 0:
                return placeable.getValueStore();
            default:
                AlignmentPlacement placement = placeable.getPlacement();
                placement.getClass();
                return placement.getValueStore();
        }
    }

    public final int getValueCount(AlignmentPlaceable placeable, AlignmentProperty property) {
        switch (this.mode) {
            case 0:
                return placeable.countFor(property);
            default:
                AlignmentPlacement placement = placeable.getPlacement();
                placement.getClass();
                return placement.countFor(property);
        }
    }

    /**
     * needsLayout is not part of this test, although invalidate acts on it.
     */
    public final boolean hasPendingUpdate() {
        return this.needsMeasure || this.needsRequest || this.ownerNeedsMeasure || this.ownerNeedsLayout;
    }

    public final boolean hasPendingOwner() {
        resolvePendingOwner();
        return this.pendingOwner != null;
    }

    /**
     * Forwards requests unless the owner has no parent. needsMeasure marks the parent for
     * measuring and takes precedence over a layout request from needsRequest or needsLayout, while
     * the owner flags act on the owner itself. It then repeats on the parent's state, so every
     * ancestor up to the root becomes dirty.
     */
    public final void invalidate() {
        this.dirty = true;
        AlignmentOwnerNode layoutNode = this.owner;
        AlignmentOwnerNode parent = layoutNode.getParent();
        if (parent == null) {
            return;
        }
        if (this.needsMeasure) {
            parent.markMeasure();
        } else if (this.needsRequest || this.needsLayout) {
            parent.requestLayout();
        }
        if (this.ownerNeedsMeasure) {
            layoutNode.markMeasure();
        }
        if (this.ownerNeedsLayout) {
            layoutNode.requestLayout();
        }
        parent.getState().invalidate();
    }

    /**
     * Clears the cache, registers a TaggedFunction over this state with the owner, copies the
     * root's values for the current mode, and marks the state clean.
     */
    public final void resetValues() {
        HashMap cache = this.valueCache;
        cache.clear();
        TaggedFunction function = new TaggedFunction(this, (byte) 3);
        AlignmentOwnerNode layoutNode = this.owner;
        layoutNode.addObserver(function);
        cache.putAll(getValues(layoutNode.getRoot()));
        this.dirty = false;
    }

    /**
     * Picks the owner itself when it has a pending update, or otherwise the parent's pendingOwner
     * if that is still pending. An owner with no parent keeps its previous value. A cached owner
     * that has finished is replaced by its parent's freshly resolved pendingOwner, which may be
     * null.
     */
    public final void resolvePendingOwner() {
        AlignmentOwnerNode pending;
        if (hasPendingUpdate()) {
            pending = this.owner;
        } else {
            AlignmentOwnerNode parent = this.owner.getParent();
            if (parent == null) {
                return;
            }
            AlignmentOwnerNode parentsPending = parent.getState().pendingOwner;
            if (parentsPending == null || !parentsPending.getState().hasPendingUpdate()) {
                AlignmentOwnerNode cachedPending = this.pendingOwner;
                if (cachedPending == null || cachedPending.getState().hasPendingUpdate()) {
                    return;
                }
                AlignmentOwnerNode cachedParent = cachedPending.getParent();
                if (cachedParent != null) {
                    LayoutState cachedParentState = cachedParent.getState();
                    if (cachedParentState != null) {
                        cachedParentState.resolvePendingOwner();
                    }
                }
                AlignmentOwnerNode cachedParent2 = cachedPending.getParent();
                if (cachedParent2 != null) {
                    LayoutState cachedParentState2 = cachedParent2.getState();
                    pending = cachedParentState2 != null ? cachedParentState2.pendingOwner : null;
                } else {
                    pending = null;
                }
            } else {
                pending = parentsPending;
            }
        }
        this.pendingOwner = pending;
    }
}
