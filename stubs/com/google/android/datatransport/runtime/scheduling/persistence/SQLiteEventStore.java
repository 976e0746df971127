// Stand-in for DataTransport's SQLite event store (com.google.android.datatransport:transport-runtime, not served): only the called member.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.io.Closeable;

public class SQLiteEventStore implements Closeable {
    @Override
    public void close() {
    }
}
