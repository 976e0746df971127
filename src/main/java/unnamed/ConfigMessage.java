package unnamed;

import java.io.FileInputStream;
import java.util.List;

public final class ConfigMessage extends ie6 {
    private Settings settings;

    private boolean debug;

    private boolean verbose;

    private Options options;
    private boolean active;
    private int bitField0;

    private rd6 nameBytes = rd6.t;

    private String name = "";
    private boolean enabled;
    private long timeoutMillis;

    private te6 firstItems;

    private te6 otherItems;

    private oe6 defaultFields;

    public ConfigMessage() {
        this.firstItems = lf6.w;
        this.otherItems = this.firstItems;
        this.defaultFields = je6.w;
    }

    public boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public rd6 getNameBytes() {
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

    public te6 getFirstItems() {
        return firstItems;
    }

    public List getItemsList() {
        return otherItems;
    }

    // dispatches the message operation selected by the given code
    @Override
    public final Object s(int method) {
        switch (method - 1) {
            case 2:
                return new mf6(DEFAULT_INSTANCE,
                        "",
                        new Object[] {"", "", "", "", "", "", "", "", DefaultFieldVerifier.INSTANCE, "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new Builder(ConfigMessage.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return m(ConfigMessage.class);
            default:
                return null;
        }
    }

    public static ConfigMessage parseFrom(FileInputStream stream, ce6 extensionRegistryLite) throws we6 {
        ConfigMessage message = (ConfigMessage) d(DEFAULT_INSTANCE, bj0.G(stream), extensionRegistryLite);
        r(message);
        return message;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.j();
    }

    private static final pe6 schemaInfo = new dj6((byte)29);

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        o(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public final qe6 getFieldSet() {
        return new qe6(this.defaultFields, schemaInfo);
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
        this.bitField0 |= 8;
        this.timeoutMillis = timeoutMillis;
    }
}
