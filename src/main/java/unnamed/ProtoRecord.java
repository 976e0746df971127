/*
 * Defines a protobuf-lite message with an optional settings sub-message and a repeated items list.
 * One shared default instance is registered when the class loads, so the runtime can look it up by
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class ProtoRecord extends GeneratedMessageLite<ProtoRecord, RecordBuilder> {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    private int bitField0;

    private SettingsMessage settings;

    private Internal.ProtobufList items = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public final List getItems() {
        return items;
    }

    public final SettingsMessage getSettings() {
        SettingsMessage value = this.settings;
        // Never returns null: an unset settings field reads as the settings default instance.
        return value == null ? SettingsMessage.getDefaultInstance() : value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow protobuf-lite MethodToInvoke: 2 builds the message schema, 3 makes an
        // empty instance, 4 makes a builder, 5 returns the default instance and 6 makes a parser.
        // Ordinals 0 and 1, the memoized-initialization calls, get null.
        int ordinal = method.ordinal();
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            return null;
                        }
                        return new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new RecordBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoRecord();
        }
        Object[] objects = {"", "", RecordEntry.class, ""};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
