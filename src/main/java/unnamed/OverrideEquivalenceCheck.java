/*
 * An immutable record of two CallableDecl values, a kind byte and a copies flag, all fixed at
 * construction. OverrideChecker keeps one as its check.
 */
package unnamed;

/**
 * The two callables an override check compares, and whether copies of one declaration count as
 * the same.
 */
public final class OverrideEquivalenceCheck {
    public final byte kind;
    public final CallableDecl first;
    public final CallableDecl second;
    public final boolean allowCopies;

    public OverrideEquivalenceCheck(byte kind, CallableDecl first, CallableDecl second, boolean allowCopies) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.allowCopies = allowCopies;
    }
}
