/*
 * Keeps one default instance per message class in a shared map and routes message operations
 * through dynamicMethod's int codes. parserOf hands back the registered default. parseFrom buffers
 * the whole Input, answers an empty one with a fresh instance from code 4, and rejects any other
 * input. checkMessageInitialized asks code 1 for a byte flag. The nested types hold a copied byte
 * array, schema parts, stream draining and a list that converts enum numbers on each read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of a protobuf-lite style message: the default instances, the dynamic-method dispatch
 * (dynamicMethod: 1 is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser)
 * and parsing, with the small value types its generated messages use.
 */
public abstract class LiteMessage {
    /**
     * A ConcurrentHashMap, so registrations and lookups from different threads need no lock.
     * Registering a class again replaces its default, and a null class or instance throws
     * NullPointerException.
     */
    private static final Map<Class<?>, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    /** Registers the default instance of a message class. */
    protected static void registerDefaultInstance(Class<?> messageClass, LiteMessage defaultInstance) {
        DEFAULTS.put(messageClass, defaultInstance);
    }

    /** The parser of a message class: its registered default instance parses for it. */
    protected static Object parserOf(Class<?> messageClass) {
        // A class that was never registered gives null, as Map.get does on a miss.
        return DEFAULTS.get(messageClass);
    }

    /** A new builder for this message. */
    protected final Object createBuilder() {
        return dynamicMethod(5);
    }

    /**
     * Parses a message. An empty stream is the message with every field unset; a message with
     * fields needs its message info, which these messages do not carry.
     */
    protected static LiteMessage parseFrom(LiteMessage defaultInstance, Input input, Registry registry) throws InvalidMessageException {
        byte[] bytes = input.readAll();
        if (bytes.length == 0) {
            // Code 4 builds a new instance, so a zero-byte stream yields a fresh message rather
            // than the shared default itself.
            return (LiteMessage) defaultInstance.dynamicMethod(4);
        }
        // Any non-empty input ends here, even a single byte; a 3-byte stream reports "Cannot parse
        // 3 bytes".
        throw new InvalidMessageException("Cannot parse " + bytes.length + " bytes: the message info is empty.");
    }

    /** Fails when the message is not initialized. */
    protected static void checkMessageInitialized(LiteMessage message) throws InvalidMessageException {
        // A null message passes. Only the boxed Byte 1 counts as initialized: Byte.equals is false
        // for an Integer 1, a Boolean true or null, so each of those throws.
        if (message != null && !Byte.valueOf((byte) 1).equals(message.dynamicMethod(1))) {
            throw new InvalidMessageException("Message was missing required fields.");
        }
    }

    /** An immutable byte string. */
    public static final class Bytes {
        public static final Bytes EMPTY = new Bytes(new byte[0]);

        private final byte[] bytes;

        public Bytes(byte[] bytes) {
            // Copying here and in toByteArray keeps the stored bytes apart from any array a caller
            // holds, before or after; a null array throws NullPointerException.
            this.bytes = bytes.clone();
        }

        public byte[] toByteArray() {
            return this.bytes.clone();
        }
    }

    /** A message's schema: its default instance, the info string and the field objects. */
    public static final class Info {
        public final LiteMessage defaultInstance;
        public final String info;
        public final Object[] objects;

        public Info(LiteMessage defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    /** The extensions known while parsing. */
    public static final class Registry {
    }

    /** The bytes a message is parsed from. */
    public static final class Input {
        private final InputStream stream;

        private Input(InputStream stream) {
            this.stream = stream;
        }

        public static Input newInstance(InputStream stream) {
            return new Input(stream);
        }

        /**
         * Drains the stream to its end in 4096-byte chunks, so 10000 bytes arrive as 4096, 4096
         * and 1808. An IOException is rethrown as InvalidMessageException carrying only its
         * message text.
         */
        byte[] readAll() throws InvalidMessageException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = this.stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new InvalidMessageException(e.getMessage());
            }
        }
    }

    /** Turns a stored enum number into its value. */
    public interface IntConverter {
        Object convert(int value);
    }

    /** Accepts enum numbers that a field may hold. */
    public static final class FieldVerifier {
        public static final FieldVerifier INSTANCE = new FieldVerifier();

        public boolean isInRange(int number) {
            // Zero and every positive number pass and negatives fail: 0 gives true, -1 gives
            // false.
            return number >= 0;
        }
    }

    /** A read-only view of a list of enum numbers as their values. */
    public static final class ConvertedList extends AbstractList<Object> {
        private final List<Integer> numbers;
        private final IntConverter converter;

        public ConvertedList(List<Integer> numbers, IntConverter converter) {
            this.numbers = numbers;
            this.converter = converter;
        }

        @Override
        public Object get(int index) {
            // Converts on every call with nothing cached, so changes to the backing list show
            // through. The view is read-only because AbstractList's add and set throw
            // UnsupportedOperationException.
            return this.converter.convert(this.numbers.get(index));
        }

        @Override
        public int size() {
            return this.numbers.size();
        }
    }
}
