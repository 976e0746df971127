package unnamed;

/** The message type of ProtoRecord's repeated items (its schema is not in the tree). */
public final class RecordEntry {
}
