package unnamed;

/** Looks something up by a semantics node id. */
public interface kc2 {
    Object a(int id);
}
