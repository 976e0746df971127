/*
 * A value holding one column mapping of a foreign key; mappings sort first by key id and then by
 * their position within the key.
 */
package unnamed;

/** One row of PRAGMA foreign_key_list: a column pair of foreign key {@code id}, at {@code sequence} within it. */
public final class ForeignKeyColumn implements Comparable<ForeignKeyColumn> {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public ForeignKeyColumn(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    /**
     * Sorting groups each foreign key's columns together in declared order. For example, (id 1,
     * seq 0) sorts after (id 0, seq 3) and before (id 1, seq 1). Integer.compare also avoids the
     * overflow that subtracting extreme ints could cause.
     */
    @Override
    public int compareTo(ForeignKeyColumn other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
