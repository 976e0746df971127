package unnamed;

import java.util.List;

public final class ProtoRecord extends GeneratedMessageLite {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    private int bitField0;

    private SettingsMessage settings;

    private ProtobufList items = EmptyProtobufList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public final List getItems() {
        return items;
    }

    public final SettingsMessage getSettings() {
        SettingsMessage value = this.settings;
        return value == null ? SettingsMessage.getDefaultInstance() : value;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object s(int method) {
        // method ids are offset by one from the operation ordinal
        int ordinal = method - 1;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            return null;
                        }
                        return GeneratedMessageLite.m(ProtoRecord.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new RecordBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoRecord();
        }
        Object[] objects = {"", "", RecordEntry.class, ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
