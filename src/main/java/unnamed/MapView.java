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
    public final byte kind;
    public final PersistentHashMapBuilder map;

    public MapView(PersistentHashMapBuilder j14Var, byte kind) {
        super();
        this.kind = kind;
        this.map = j14Var;
    }

    /**
     * add always throws, so entries can enter only through the map itself.
     */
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
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    /**
     * For kind 0, an entry is present when its key maps to an equal value. A null value counts
     * only if the key exists, so an absent key is not mistaken for a null mapping.
     */
    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = false;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    PersistentHashMapBuilder j14Var = this.map;
                    Object key = entry.getKey();
                    Object obj2 = j14Var.get(key);
                    if (obj2 != null) {
                        z = obj2.equals(entry.getValue());
                    } else if (entry.getValue() == null && j14Var.containsKey(entry.getKey())) {
                        z = true;
                    }
                }
                return z;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        PersistentHashMapBuilder j14Var = this.map;
        switch (this.kind) {
            case 0:
                return new PersistentHashMapBuilderEntriesIterator(j14Var);
            default:
                // Every key iterator gets eight fresh TrieNodeKeysIterator objects.
                TrieNodeBaseIterator[] rq5VarArr = new TrieNodeBaseIterator[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    rq5VarArr[i2] = new TrieNodeKeysIterator();
                }
                return new PersistentHashMapBuilderBaseIterator(j14Var, rq5VarArr);
        }
    }

    /**
     * Kind 0 removes only when the key maps to that exact value, and a non-Entry returns false.
     * Other kinds check containsKey first, so the result is true even for keys mapped to null.
     */
    @Override
    public final boolean remove(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Object key = ((Map.Entry) obj).getKey();
                    Object value = ((Map.Entry) obj).getValue();
                    return this.map.remove(key, value);
                }
                return false;
            default:
                PersistentHashMapBuilder j14Var = this.map;
                if (j14Var.containsKey(obj)) {
                    j14Var.remove(obj);
                    z = true;
                }
                return z;
        }
    }
}
