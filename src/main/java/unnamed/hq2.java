package unnamed;

/**
 * Metadata node whose flags FlagsProperty reads and writes.
 */
public class hq2 {
    public int a;
}
