/*
 * A mutable holder of one int of flags, read and written directly through its public field.
 */
package unnamed;

/**
 * Metadata node whose flags FlagsProperty reads and writes.
 */
public class MetadataNode {
    public int flags;
}
