package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes fields through sun.misc.Unsafe; subclasses fit one platform. */
public abstract class MemoryAccessor {
    public final Unsafe b;

    public MemoryAccessor(Unsafe unsafe) {
        this.b = unsafe;
    }

    public abstract boolean a(long offset, Object target);

    public abstract double b(long offset, Object target);

    public abstract float c(long offset, Object target);

    public abstract void d(Object target, long offset, boolean value);

    public abstract void e(Object target, long offset, double value);

    public abstract void f(Object target, long offset, float value);

    /** Whether the Unsafe has the object and array field accessors. */
    public boolean g() {
        if (b == null) {
            return false;
        }
        try {
            Class<?> clazz = b.getClass();
            clazz.getMethod("objectFieldOffset", Field.class);
            clazz.getMethod("arrayBaseOffset", Class.class);
            clazz.getMethod("arrayIndexScale", Class.class);
            clazz.getMethod("getInt", Object.class, long.class);
            clazz.getMethod("putInt", Object.class, long.class, int.class);
            clazz.getMethod("getLong", Object.class, long.class);
            clazz.getMethod("putLong", Object.class, long.class, long.class);
            clazz.getMethod("getObject", Object.class, long.class);
            clazz.getMethod("putObject", Object.class, long.class, Object.class);
            return true;
        } catch (Throwable e) {
            UnsafeUtil.logMissingMethod(e);
        }
        return false;
    }

    /** Whether direct buffers can be read through their address. */
    public boolean h() {
        if (b == null) {
            return false;
        }
        try {
            Class<?> clazz = b.getClass();
            clazz.getMethod("objectFieldOffset", Field.class);
            clazz.getMethod("getLong", Object.class, long.class);
            return UnsafeUtil.bufferAddressField() != null;
        } catch (Throwable e) {
            UnsafeUtil.logMissingMethod(e);
        }
        return false;
    }
}
