/*
 * NO_SOURCE is one shared anonymous instance, so callers can compare against it with ==.
 */
package unnamed;

/** Where a declaration comes from; NO_SOURCE when it has no source. */
public interface SourceElement {
    SourceElement NO_SOURCE = new SourceElement() {
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };
}
