/*
 * Implementations map one request to a Result, which only wraps an untyped typeface object.
 */
package unnamed;

/** Resolves a typeface request; the result holds the typeface. */
public interface TypefaceResolver {
    Result resolve(TypefaceRequest request);

    final class Result {
        public final Object typeface;

        public Result(Object typeface) {
            this.typeface = typeface;
        }
    }
}
