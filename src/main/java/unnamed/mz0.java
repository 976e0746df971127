package unnamed;

import androidx.datastore.core.State;

import kotlin.Lazy;

/** A data store's storage connection (j, opened lazily) and its in-memory state (h). */
public final class mz0 {
    public final Lazy j;
    public final StateCache h;

    public mz0(Lazy connection, StateCache cache) {
        this.j = connection;
        this.h = cache;
    }

    /** The in-memory state; c replaces it unless it is already final. */
    public interface StateCache {
        void c(State state);
    }
}
