package unnamed;

public abstract class FlagSet {
    public final boolean firstBitClear;
    public final boolean secondBitClear;

    /**
     * Only bits 0 and 1 are read. For example, flags = 2 gives firstBitClear true and secondBitClear
     * false.
     */
    public FlagSet(int flags) {
        this.firstBitClear = (flags & 1) == 0;
        this.secondBitClear = (flags & 2) == 0;
    }
}
