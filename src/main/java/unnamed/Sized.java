/*
 * Both public fields are mutable and start null until a caller assigns them.
 */
package unnamed;

/**
 * Something with a measured size, and the owner it was measured in (null when it has none).
 */
public abstract class Sized {
    public interface Measure {
        float value();
    }

    public Measure measure;
    public Object owner;
}
