package unnamed;

/** An entry that TaggedFunction kind 28 notifies. */
public interface t93 {
    void b();
}
