/*
 * Protobuf-lite builder for ProtoRecord, started from the given default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The builder of ProtoRecord. */
public final class RecordBuilder extends GeneratedMessageLite.Builder<ProtoRecord, RecordBuilder> {
    public RecordBuilder(ProtoRecord defaultInstance) {
        super(defaultInstance);
    }
}
