/*
 * Lets a PersistentHashMapBuilder be used as a mutable set of either its entries or its keys.
 * Size, lookups, clearing, iteration and removal all go straight to the map, so changes show
 * through every view of the same builder. Adding is refused for both kinds, so new pairs can only
 * enter through the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeKeysIterator;
import kotlin.collections.AbstractMutableSet;

/**
 * Set view over a PersistentHashMapBuilder map. Kind 0 views entries and any other kind views keys. clear and remove
 * write through to the map.
 */
public final class MapView extends AbstractMutableSet {
    /**
     * 0 selects the entry view. Every other value selects the key view.
     */
    public final byte kind;
    public final PersistentHashMapBuilder map;

    public MapView(PersistentHashMapBuilder map, byte kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The size is always the map's size, for both kinds.
     */
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final void clear() {
        // Empties the shared map itself, so any other view of the same builder is emptied too.
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-null stored value must equal the entry's value. A null stored value
                // matches only when the entry's value is also null and the key is present. For
                // example, with map {a=null}, a=null is found but b=null is not, because
                // containsKey(b) is false.
                boolean found = false;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    PersistentHashMapBuilder map = this.map;
                    Object key = entry.getKey();
                    Object value = map.get(key);
                    if (value != null) {
                        found = value.equals(entry.getValue());
                    } else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                        found = true;
                    }
                }
                return found;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        PersistentHashMapBuilder map = this.map;
        switch (this.kind) {
            case 0:
                return new PersistentHashMapBuilderEntriesIterator(map);
            default:
                // Every key iterator gets eight fresh TrieNodeKeysIterator objects.
                TrieNodeBaseIterator[] keyIterators = new TrieNodeBaseIterator[8];
                for (int i = 0; i < 8; i++) {
                    keyIterators[i] = new TrieNodeKeysIterator();
                }
                return new PersistentHashMapBuilderBaseIterator(map, keyIterators);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean removed = false;
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Object key = ((Map.Entry) obj).getKey();
                    Object value = ((Map.Entry) obj).getValue();
                    // Delegates to the map's two-argument remove, which deletes the key only while
                    // it maps to that value. Arguments that are not entries are never removed.
                    return this.map.remove(key, value);
                }
                return false;
            default:
                PersistentHashMapBuilder map = this.map;
                // Checking containsKey first makes the result true even for a key whose stored
                // value is null, which map.remove's own return value could not show.
                if (map.containsKey(obj)) {
                    map.remove(obj);
                    removed = true;
                }
                return removed;
        }
    }
}
