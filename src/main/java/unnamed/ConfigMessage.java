/*
 * Holds one configuration message and answers the message runtime's generic operations through
 * dynamicMethod. The message carries a name and its bytes, boolean flags, a timeout, two nullable
 * sub-messages and three lists. An int bitmask records optional fields: hasName and hasSettings
 * each test one bit, and setTimeoutMillis sets another. A shared default instance is built and
 * registered when the class loads, then handed out by getDefaultInstance and dynamicMethod and
 * used as the template for parsing and builders.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends LiteMessage {
    /**
     * Null until set; getSettings then substitutes the Settings default instance, so that getter
     * never returns null.
     */
    private Settings settings;

    private boolean debug;

    private boolean verbose;

    private Options options;
    private boolean active;
    /**
     * Presence bits: 1 backs hasName, 8 is set by setTimeoutMillis and 0x10 backs hasSettings.
     */
    private int bitField0;

    private Bytes nameBytes = Bytes.EMPTY;

    private String name = "";
    private boolean enabled;
    private long timeoutMillis;

    private List firstItems;

    private List otherItems;

    private List defaultFields;

    public ConfigMessage() {
        this.firstItems = Collections.emptyList();
        // Both item lists start as the same immutable empty list, so the two fields share one
        // object until either is reassigned.
        this.otherItems = this.firstItems;
        this.defaultFields = Collections.emptyList();
    }

    public boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public Bytes getNameBytes() {
        return this.nameBytes;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getName() {
        return this.name;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public List getFirstItems() {
        return firstItems;
    }

    public List getItemsList() {
        return otherItems;
    }

    // dispatches the message operation selected by the given code
    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one before matching. Code 1 yields the byte 1, code 3 the
        // field info, code 4 a new empty message, code 5 a builder, code 6 the default instance
        // and code 7 a parser. Code 2 and any code outside 1 to 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new Info(DEFAULT_INSTANCE,
                        "",
                        new Object[] {"", "", "", "", "", "", "", "", FieldVerifier.INSTANCE, "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new Builder(ConfigMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return parserOf(ConfigMessage.class);
            default:
                return null;
        }
    }

    public static ConfigMessage parseFrom(FileInputStream stream, Registry extensionRegistryLite) throws InvalidMessageException {
        // Parses against the default instance through an Input wrapped around the stream, then
        // runs checkMessageInitialized on the result before returning it.
        ConfigMessage message = (ConfigMessage) parseFrom(DEFAULT_INSTANCE, Input.newInstance(stream), extensionRegistryLite);
        checkMessageInitialized(message);
        return message;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Passes each value through unchanged, so getFieldSet exposes defaultFields without
     * conversion.
     */
    private static final IntConverter identityConverter = value -> value;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public final List getFieldSet() {
        // Builds a new view over defaultFields on every call.
        return new ConvertedList(this.defaultFields, identityConverter);
    }

    public final boolean hasSettings() {
        return (bitField0 & 0x10) != 0;
    }

    public final Settings getSettings() {
        final Settings settings = this.settings;
        return (settings == null) ? Settings.getDefaultInstance() : settings;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final Options getOptions() {
        final Options options = this.options;
        return (options == null) ? Options.getDefaultInstance() : options;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setTimeoutMillis(long timeoutMillis) {
        // The presence bit is set before the value is stored, and it stays set even when the value
        // is zero.
        this.bitField0 |= 8;
        this.timeoutMillis = timeoutMillis;
    }

    /** Builds a ConfigMessage, starting from a copy of the given one. */
    public static final class Builder {
        private final ConfigMessage message;

        public Builder(ConfigMessage defaultInstance) {
            // After the minus-one shift, dynamicMethod(4) lands on case 3, so the builder holds a
            // newly constructed empty message rather than the argument; build returns that same
            // object on every call.
            this.message = (ConfigMessage) defaultInstance.dynamicMethod(4);
        }

        public ConfigMessage build() {
            return this.message;
        }
    }

    /** The settings sub-message; unset when the message carries none. */
    public static final class Settings {
        private static final Settings DEFAULT_INSTANCE = new Settings();

        public static Settings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    /** The options sub-message; unset when the message carries none. */
    public static final class Options {
        private static final Options DEFAULT_INSTANCE = new Options();

        public static Options getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
