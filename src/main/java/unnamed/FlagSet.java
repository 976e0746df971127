package unnamed;

public abstract class FlagSet {
    public final boolean firstBitClear;
    public final boolean secondBitClear;

    /**
     * Only bits 0 and 1 are read. For example, i = 2 gives firstBitClear true and secondBitClear
     * false.
     */
    public FlagSet(int i) {
        this.firstBitClear = (i & 1) == 0;
        this.secondBitClear = (i & 2) == 0;
    }
}
