/*
 * Exposes the pinned items as a public mutable ArrayList that callers edit in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds the lazy layout's currently pinned items (Compose's LazyLayoutPinnedItemList). */
public final class PinnedItemOwner {
    public final List<PinnableItem> pinnedItems = new ArrayList<>();
}
