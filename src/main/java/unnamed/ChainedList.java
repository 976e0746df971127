/*
 * Maps each item, cast to Transformer, through apply with the same scope, keeps the results in
 * order and returns them wrapped in a TransformedList.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public abstract class ChainedList {
    public final List items;

    public ChainedList(List items) {
        this.items = items;
    }

    public ChainedList transform(TransformScope scope) {
        List results = ComposeUtils.createBuilder();
        List items = this.items;
        // An empty items list yields an empty TransformedList; an item that is not a Transformer
        // throws ClassCastException.
        int size = items.size();

        for(int i = 0;
        i< size;
        ++i){
            results.add(((Transformer) items.get(i)).apply(scope));
        }

        List built = ComposeUtils.markAsReusable(results);
        return new TransformedList(Objects.requireNonNull(built));
    }
}
