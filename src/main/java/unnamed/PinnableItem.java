/*
 * Tracks pinning of one item with a reference count. The item is added to its owner's pinned list
 * on the first pin and removed when the count drops back to zero. The first pin also pins the
 * parent read from parentState, and disposal releases that parent, so a pinned child keeps its
 * parent pinned.
 */
package unnamed;

public final class PinnableItem {
    public final Object key;

    public final PinnedItemOwner owner;

    public final ObservableState parentState;

    public PinnableItem parent;

    public int pinCount;
    public int index;

    public boolean disposed;

    public PinnableItem(Object key, PinnedItemOwner owner) {
        this.key = key;
        this.owner = owner;
        this.index = -1;
        // parentState starts out holding null, so pinning before a parent is stored pins nothing
        // above this item.
        this.parentState = StateFactory.newState(null);
    }

    public final PinnableItem pin() {
        if (this.disposed) {
            throw new IllegalStateException("Pin should not be called on an already disposed item ");
        }
        // Only the move from 0 to 1 adds the item to the owner and captures the parent; later pins
        // just raise the count, so each child pins its parent once.
        if (this.pinCount == 0) {
            this.owner.pinnedItems.add(this);
            PinnableItem parent = (PinnableItem) this.parentState.getValue();
            this.parent = parent;
            if (parent != null) {
                parent.pin();
            }
        }
        this.pinCount++;
        return this;
    }

    public final void release() {
        if (!this.disposed) {
            // Example: two pins then two releases take the count from 2 to 1 to 0, and the second
            // release disposes the item; a third release throws.
            if (this.pinCount <= 0) {
                throw new IllegalStateException("Release should only be called once");
            }
            int count = this.pinCount - 1;
            this.pinCount = count;
            if (count == 0) {
                dispose();
            }
        }
    }

    public final void dispose() {
        this.owner.pinnedItems.remove(this);
        PinnableItem parent = this.parent;
        if (parent != null) {
            parent.release();
        }
        this.parent = null;
    }
}
