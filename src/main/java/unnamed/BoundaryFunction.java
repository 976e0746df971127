/*
 * A single-method interface, so a lambda can supply the lookup over a SharedReader.
 */
package unnamed;

/**
 * Finds the boundary of a text unit around an offset; the result packs start and end as a
 * TextRange.
 */
public interface BoundaryFunction {
    long getBoundary(SharedReader reader, int offset);
}
