/*
 * A process-wide concurrent map plus a fallback that returns null for every key; nothing here
 * writes to the map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A static cache of values by key; lookupCachedValue falls back to {@link #fallback} on a miss without storing it. */
public final class LookupCache {
    private LookupCache() {
    }

    public static final Map<Object, Object> VALUES = new ConcurrentHashMap<>();

    /** Value for a key that was never cached: none. */
    public static Object fallback(Object key) {
        return null;
    }
}
