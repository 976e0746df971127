/*
 * Abstract base class carrying one integer rank, fixed at construction.
 */
package unnamed;

public abstract class Ranked {
    public final int rank;

    public Ranked(int rank) {
        this.rank = rank;
    }
}
