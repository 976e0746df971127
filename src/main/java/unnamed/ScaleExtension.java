/*
 * An abstract base whose subclasses supply the transform matrix.
 */
package unnamed;

/** A layer transform: a 4x4 matrix, skipped when it is the identity (isSimple). */
public abstract class ScaleExtension {
    public boolean isSimple;

    public abstract float[] matrix();
}
