/*
 * Comparable key ordered by major and then minor. name and label must be non-null but play no part
 * in the ordering.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String label;

    public SortKey(int major, int minor, String name, String label) {
        name.getClass();
        label.getClass();
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.label = label;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortKey sortKey = (SortKey) obj;
        sortKey.getClass();
        int major = this.major;
        int otherMajor = sortKey.major;
        int minor = this.minor;
        // Results are raw differences. Keys (2,5) and (2,3) give 2, so the first sorts after;
        // majors 1 and 3 give -2 from major alone.
        if (major - otherMajor == 0) {
            return minor - sortKey.minor;
        }
        return major - otherMajor;
    }
}
