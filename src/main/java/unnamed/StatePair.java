/*
 * An immutable pair of untyped references; both fields are final and may be null.
 */
package unnamed;

/** The pair of states that TaggedFunction kind 12 switches on before building StatePairResult. */
public final class StatePair {
    public final Object first;
    public final Object second;

    public StatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
