package unnamed;

/** What a ValueResolver resolves a type to. */
public interface ResolvedValue {
}
