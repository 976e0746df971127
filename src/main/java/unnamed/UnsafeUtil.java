/*
 * Reads and writes single bytes of an object's memory through the platform's Unsafe instance by
 * working on the aligned four-byte int that contains them, picking the byte's bit position from
 * the native byte order. The instance is fetched reflectively once, at class load, and every read
 * or write helper needs it to be non-null. The class also finds Buffer's address field and logs
 * when a platform method is absent.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

/** Static helpers over sun.misc.Unsafe for the MemoryAccessor subclasses. */
public final class UnsafeUtil {
    /** The Unsafe instance, or null where the platform has none. */
    public static final Unsafe UNSAFE = unsafe();
    /** Whether the platform stores ints big-endian. */
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeUtil() {
    }

    /**
     * Reads the static theUnsafe field reflectively. Any Throwable, such as a missing field or
     * refused access, yields null, so UNSAFE becomes null instead of class loading failing.
     */
    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The boolean at offset, read from the enclosing aligned int on a big-endian platform. */
    public static boolean getBooleanBigEndian(long offset, Object target) {
        // Worked case: offset 5 reads the int at 4, because ~3 clears the two low bits. ~5 & 3 is
        // 2, so the shift is 16 and bits 16 to 23 hold byte 1 of a big-endian int. Any non-zero
        // byte reads as true.
        return (byte) ((getInt(~3L & offset, target) >>> (int) ((~offset & 3L) << 3)) & 0xff) != 0;
    }

    public static int getInt(long offset, Object target) {
        return UNSAFE.getInt(target, offset);
    }

    /** Writes the boolean at offset into its enclosing aligned int, big-endian. */
    public static void putBooleanBigEndian(Object target, long offset, boolean value) {
        // Big-endian puts byte 0 of the int in the top bits, hence the inverted low bits: offset 4
        // gives shift 24 and offset 7 gives shift 0.
        int shift = ((~(int) offset) & 3) << 3;
        putByteInInt(target, offset, shift, value ? 1 : 0);
    }

    /** Writes the boolean at offset into its enclosing aligned int, little-endian. */
    public static void putBooleanLittleEndian(Object target, long offset, boolean value) {
        // Little-endian keeps byte 0 lowest, so offset 5 gives (5 & 3) * 8 = 8.
        int shift = (((int) offset) & 3) << 3;
        putByteInInt(target, offset, shift, value ? 1 : 0);
    }

    private static void putByteInInt(Object target, long offset, int shift, int value) {
        int intValue = UNSAFE.getInt(target, offset & ~3L);
        // This is a read-modify-write of the aligned int. The mask clears the eight bits at shift
        // and ORs in the low byte of value, so the other three bytes keep what they held. Example:
        // shift 8 and value 1 turn 0xAABBCCDD into 0xAABB01DD.
        int output = (intValue & ~(0xff << shift)) | ((0xff & value) << shift);
        UNSAFE.putInt(target, offset & ~3L, output);
    }

    /** java.nio.Buffer's address field, or null when it has none. */
    public static Field bufferAddressField() {
        try {
            Field field = Buffer.class.getDeclaredField("address");
            // Only a long-typed field, a raw address, is returned. A field of another type gives
            // null, and so does a missing field, through the catch. Accessibility is left
            // unchanged.
            return field.getType() == long.class ? field : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Logs at WARNING with the throwable's toString appended to the message; the stack trace is
     * not logged.
     */
    public static void logMissingMethod(Throwable e) {
        Logger.getLogger(UnsafeUtil.class.getName())
                .log(Level.WARNING, "platform method missing - proto runtime falling back to safer methods: " + e);
    }
}
