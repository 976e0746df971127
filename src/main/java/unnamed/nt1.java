package unnamed;

/** Maps a value through f1. */
public interface nt1 {
    Object f1(Object value);
}
