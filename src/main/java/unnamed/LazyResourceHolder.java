/*
 * Groups serializers and lazy providers; close fetches the event store from its provider and
 * closes it as an SQLiteEventStore.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.Closeable;

import javax.inject.Provider;

public final class LazyResourceHolder implements Closeable {
    public Serializer headerSerializer;
    public Serializer bodySerializer;
    public Provider eventStore;
    public Provider sessionLazy;
    public Provider headerLazy;
    public Provider bodyLazy;

    @Override
    public final void close() {
        ((SQLiteEventStore)this.eventStore.get()).close();
    }
}
