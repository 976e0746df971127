/*
 * Names are returned as a raw Comparable, so they can be ordered.
 */
package unnamed;

public interface Named {
    Comparable getName();
}
