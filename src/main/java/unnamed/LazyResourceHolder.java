package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.Closeable;

import javax.inject.Provider;

public final class LazyResourceHolder implements Closeable {
    public Serializer headerSerializer;
    public Serializer bodySerializer;
    public Provider connection;
    public Provider sessionLazy;
    public Provider headerLazy;
    public Provider bodyLazy;

    @Override
    public final void close() {
        ((SQLiteEventStore)this.connection.get()).close();
    }
}
