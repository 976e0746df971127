/*
 * Wraps a sun.misc.Unsafe. Subclasses implement the boolean, double and float reads and writes.
 * The two support checks use reflection to probe the Unsafe's class for the methods other code
 * will call. Each check returns false for a null Unsafe or when any lookup throws, and a failed
 * lookup is logged through UnsafeUtil.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes fields through sun.misc.Unsafe; subclasses fit one platform. */
public abstract class MemoryAccessor {
    /**
     * May be null; both support checks answer false for null before touching it.
     */
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Getters take the offset first and the target second, while putters take the target first;
     * implementations must keep each order.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    /** Whether the Unsafe has the object and array field accessors. */
    public boolean supportsUnsafeArrayOperations() {
        if (unsafe == null) {
            return false;
        }
        // getMethod finds only public methods and throws at the first one missing, so the
        // remaining lookups are skipped and the catch logs that one.
        try {
            Class<?> clazz = unsafe.getClass();
            clazz.getMethod("objectFieldOffset", Field.class);
            clazz.getMethod("arrayBaseOffset", Class.class);
            clazz.getMethod("arrayIndexScale", Class.class);
            clazz.getMethod("getInt", Object.class, long.class);
            clazz.getMethod("putInt", Object.class, long.class, int.class);
            clazz.getMethod("getLong", Object.class, long.class);
            clazz.getMethod("putLong", Object.class, long.class, long.class);
            clazz.getMethod("getObject", Object.class, long.class);
            clazz.getMethod("putObject", Object.class, long.class, Object.class);
            // Reached only when all nine lookups succeed.
            return true;
        } catch (Throwable e) {
            UnsafeUtil.logMissingMethod(e);
        }
        return false;
    }

    /** Whether direct buffers can be read through their address. */
    public boolean supportsUnsafeByteBufferOperations() {
        if (unsafe == null) {
            return false;
        }
        try {
            Class<?> clazz = unsafe.getClass();
            clazz.getMethod("objectFieldOffset", Field.class);
            clazz.getMethod("getLong", Object.class, long.class);
            // Passing the method lookups is not enough: a null buffer address field also gives
            // false, and that case is not logged.
            return UnsafeUtil.bufferAddressField() != null;
        } catch (Throwable e) {
            UnsafeUtil.logMissingMethod(e);
        }
        return false;
    }
}
