/*
 * All three fields are final and set once in the constructor, with kind stored alongside input and
 * owner.
 */
package unnamed;

/** What TaggedFunction kind 12 returns: the input together with the StatePair it switched on. */
public final class StatePairResult {
    public final Object input;
    public final StatePair owner;
    public final byte kind;

    public StatePairResult(Object input, StatePair owner, byte kind) {
        this.input = input;
        this.owner = owner;
        this.kind = kind;
    }
}
