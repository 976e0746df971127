/*
 * A ChainedList built from already-computed transformer results, passed to ChainedList as given.
 */
package unnamed;

import java.util.List;

/** The results of applying a ChainedList's transformers, in order. */
public final class TransformedList extends ChainedList {
    public TransformedList(List items) {
        super(items);
    }
}
