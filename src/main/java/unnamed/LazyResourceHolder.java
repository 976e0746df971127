package unnamed;

import java.io.Closeable;

public final class LazyResourceHolder implements Closeable {
    public Serializer headerSerializer;
    public Serializer bodySerializer;
    public Lazy connection;
    public Lazy sessionLazy;
    public Lazy headerLazy;
    public Lazy bodyLazy;

    @Override
    public final void close() {
        ((Connection)this.connection.get()).close();
    }
}
