/*
 * Reads and writes booleans, floats and doubles at raw offsets through sun.misc.Unsafe, with the
 * strategy chosen by a variant byte fixed at construction. Variants 0 and 1 behave identically.
 * They move floats and doubles as int or long bit patterns and handle booleans byte-wise through
 * UnsafeUtil. Any other variant calls Unsafe's typed methods directly. The two capability checks
 * probe the Unsafe class reflectively for the methods each mode relies on, and log a missing one.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    /**
     * 0 and 1 select the bit-pattern paths, and 2 adds method probing to
     * supportsUnsafeArrayOperations. Any other value uses Unsafe's typed accessors together with
     * the base array check.
     */
    public final byte variant;

    public UnsafeMemoryAccessor(final Unsafe unsafe, byte variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public boolean getBoolean(final long offset, final Object target) {
        return switch(this.variant) {
            // without direct access the byte is taken from its enclosing aligned int
            case 0 -> UnsafeUtil.IS_BIG_ENDIAN
                    ? UnsafeUtil.getBooleanBigEndian(offset, target)
                    : (byte) (UnsafeUtil.getInt(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
            // Little-endian example: offset 13 reads the int at 12, shifts it right by (13 & 3) <<
            // 3 = 8 bits and masks with 0xff to get the second byte. Any nonzero byte reads as
            // true.
            case 1 -> UnsafeUtil.IS_BIG_ENDIAN
                    ? UnsafeUtil.getBooleanBigEndian(offset, target)
                    : (byte) (UnsafeUtil.getInt(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
            default -> this.unsafe.getBoolean(target, offset);
        };
    }

    @Override
    public double getDouble(final long offset, final Object target) {
        return switch(this.variant) {
            // The stored long is reinterpreted with longBitsToDouble, so signed zeros and
            // infinities come back as stored.
            case 0 -> Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            case 1 -> Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            default -> this.unsafe.getDouble(target, offset);
        };
    }

    @Override
    public float getFloat(final long offset, final Object target) {
        return switch(this.variant) {
            case 0 -> Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            case 1 -> Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            default -> this.unsafe.getFloat(target, offset);
        };
    }

    @Override
    public void putBoolean(final Object target, final long offset, final boolean value) {
        switch(this.variant) {
            case 0 -> {
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    UnsafeUtil.putBooleanBigEndian(target, offset, value);
                } else {
                    // The byte-order choice mirrors getBoolean, which also branches on
                    // IS_BIG_ENDIAN for these variants.
                    UnsafeUtil.putBooleanLittleEndian(target, offset, value);
                }
            }
            case 1 -> {
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    UnsafeUtil.putBooleanBigEndian(target, offset, value);
                } else {
                    UnsafeUtil.putBooleanLittleEndian(target, offset, value);
                }
            }
            default -> this.unsafe.putBoolean(target, offset, value);
        }
    }

    @Override
    public void putDouble(final Object target, final long offset, final double value) {
        switch(this.variant) {
            case 0 -> {
                // doubleToLongBits collapses every NaN to one canonical bit pattern before the
                // store.
                long bits = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, bits);
            }
            case 1 -> {
                long bits = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, bits);
            }
            default -> this.unsafe.putDouble(target, offset, value);
        }
    }

    @Override
    public void putFloat(final Object target, final long offset, final float value) {
        switch(this.variant) {
            case 0 -> {
                // floatToIntBits likewise stores every NaN with one canonical bit pattern.
                int bits = Float.floatToIntBits(value);
                this.unsafe.putInt(target, offset, bits);
            }
            case 1 -> {
                int bits = Float.floatToIntBits(value);
                this.unsafe.putInt(target, offset, bits);
            }

            default -> this.unsafe.putFloat(target, offset, value);
        }
    }

    @Override
    public boolean supportsUnsafeArrayOperations() {
        return switch(this.variant) {
            case 2 -> {
                // The base check must pass first. Only then are the eight byte, boolean, float and
                // double accessors probed, and any missing one turns the result to false.
                boolean success = super.supportsUnsafeArrayOperations();
                if (success) {
                    try {
                        Class<?> clazz = this.unsafe.getClass();
                        clazz.getMethod("getByte", Object.class, long.class);
                        clazz.getMethod("putByte", Object.class, long.class, byte.class);
                        clazz.getMethod("getBoolean", Object.class, long.class);
                        clazz.getMethod("putBoolean", Object.class, long.class, boolean.class);
                        clazz.getMethod("getFloat", Object.class, long.class);
                        clazz.getMethod("putFloat", Object.class, long.class, float.class);
                        clazz.getMethod("getDouble", Object.class, long.class);
                        clazz.getMethod("putDouble", Object.class, long.class, double.class);
                        yield true;
                    } catch (final Throwable e) {
                        UnsafeUtil.logMissingMethod(e);
                    }
                }

                yield false;
            }
            default -> super.supportsUnsafeArrayOperations();
        };
    }

    @Override
    public boolean supportsUnsafeByteBufferOperations() {
        return switch(this.variant) {
            // Variants 0 and 1 report no byte buffer support and do no probing.
            case 0 -> false;
            case 1 -> false;

            default -> {
                // Without an Unsafe instance nothing is probed and the result is false.
                if (this.unsafe != null) {
                    try {
                        Class<?> clazz = this.unsafe.getClass();
                        clazz.getMethod(
                                "objectFieldOffset",
                                Field.class);
                        clazz.getMethod("getLong", Object.class, long.class);
                        // A missing buffer address field ends the check with false before the
                        // address-based accessors are probed.
                        if (UnsafeUtil.bufferAddressField() == null) {
                            yield false;
                        } else {

                            clazz = this.unsafe.getClass();
                            clazz.getMethod("getByte", long.class);
                            clazz.getMethod("putByte", long.class, byte.class);
                            clazz.getMethod("getInt", long.class);
                            clazz.getMethod("putInt", long.class, int.class);
                            clazz.getMethod("getLong", long.class);
                            clazz.getMethod("putLong", long.class, long.class);

                            // Both copyMemory forms are required: the one taking two raw addresses
                            // and the one taking an object and offset on each side.
                            clazz.getMethod("copyMemory", long.class, long.class, long.class);
                            clazz.getMethod("copyMemory", Object.class, long.class, Object.class, long.class, long.class);
                            yield true;
                        }
                    } catch (final Throwable e) {
                        UnsafeUtil.logMissingMethod(e);
                    }
                }

                yield false;
            }
        };
    }
}
