package unnamed;

/**
 * Stateless singleton. e always returns the same fg1.s.
 */
public final class EmptyScope implements rt0 {
    public static final EmptyScope INSTANCE = new EmptyScope();

    @Override
    public final it0 e() {
        return fg1.s;
    }
}
