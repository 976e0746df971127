/*
 * Base for serializers of primitive arrays. A subclass reports an array's element count, reads the
 * element at an index into a builder, writes the first size elements, and supplies the builder.
 * Schema names the element kind, and Input and Output hand out per-index Element slots that read
 * or write single bytes. Builder.check grows a byte builder's buffer before a byte is appended.
 */
package unnamed;

import java.util.Arrays;

/** Serializer base for primitive arrays: element count, reading and writing one element, and a growable builder. */
public abstract class PrimitiveArrayCodec {
    public final Schema field;

    public PrimitiveArrayCodec(Schema field) {
        this.field = field;
    }

    /**
     * Takes Object so one base can serve different primitive array types.
     */
    public abstract int sizeOf(Object array);

    /**
     * Reads the element at index from input and appends it to builder.
     */
    public abstract void readFrom(Input input, int index, Object builder);

    public abstract Builder newBuilder();

    /**
     * Writes the first size elements of array to output.
     */
    public abstract void writeTo(Output output, Object array, int size);

    /** Describes the array's element kind by its serial name. */
    public static final class Schema {
        /**
         * The only predefined kind, named with Kotlin's serial name for Byte.
         */
        public static final Schema BYTE = new Schema("kotlin.Byte");

        public final String serialName;

        public Schema(String serialName) {
            this.serialName = serialName;
        }
    }

    /** Reads elements of a collection. */
    public interface Input {
        Element at(Schema schema, int index);
    }

    /** Writes elements of a collection. */
    public interface Output {
        Element fieldAt(Schema schema, int index);
    }

    /** One element slot of a collection being read or written. */
    public interface Element {
        byte readByte();

        void writeByte(byte value);
    }

    /** A growable primitive array under construction. */
    public abstract static class Builder {
        /** Makes room for one more byte, doubling the buffer when it is full. */
        public static void check(ByteArrayBuilder builder) {
            // Only a full buffer grows; length counts the bytes in use.
            if (builder.buffer.length <= builder.length) {
                // The new capacity is the larger of length + 1 and twice the old capacity. For
                // example, a full buffer of 8 grows to 16, while an empty buffer of 0 grows to 1
                // instead of staying at 0.
                builder.buffer = Arrays.copyOf(builder.buffer, Math.max(builder.length + 1, builder.buffer.length * 2));
            }
        }
    }
}
