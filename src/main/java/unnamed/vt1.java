package unnamed;

/** Resolves a typeface request; the result's s is the typeface. */
public interface vt1 {
    Result a(nt5 request);

    final class Result {
        public final Object s;

        public Result(Object typeface) {
            this.s = typeface;
        }
    }
}
