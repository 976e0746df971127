/*
 * Pairs a data store's lazily opened connection with its in-memory state cache. Both are fixed at
 * construction, and the Lazy opens the connection only when its value is first requested.
 */
package unnamed;

import androidx.datastore.core.State;

import kotlin.Lazy;

/** A data store's storage connection (opened lazily) and its in-memory state (cache). */
public final class DataStoreConnection {
    public final Lazy connection;
    public final StateCache cache;

    public DataStoreConnection(Lazy connection, StateCache cache) {
        this.connection = connection;
        this.cache = cache;
    }

    /** The in-memory state: update replaces it unless it is already final. */
    public interface StateCache {
        void update(State state);
    }
}
