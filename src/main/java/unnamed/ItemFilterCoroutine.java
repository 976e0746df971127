package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemFilterCoroutine extends yd5 implements px1 {
    public List items;
    public ItemSource source;
    public final ItemFilter filter;

    public ItemFilterCoroutine(ItemFilter filter, fs0 continuation) {
        super(3, continuation);
        this.filter = filter;
    }

    /**
     * Each call makes a new instance, so items and source are never shared between runs. x is
     * invoked directly with unit.
     */
    @Override
    public final Object o(Object o, Object o1, Object o2) {
        List list = (List) o;
        ItemSource itemSource = (ItemSource) o1;
        fs0 continuation = (fs0) o2;
        ItemFilterCoroutine coroutine = new ItemFilterCoroutine(filter, continuation);
        coroutine.items = list;
        coroutine.source = itemSource;
        return coroutine.x(fv5.a);
    }

    @Override
    public final Object x(Object obj) {
        List operation = this.items;
        ItemSource selection = this.source;
        qe3.o(obj);
        // These throw NullPointerException when items or source is null.
        operation.getClass();
        selection.getClass();
        // Keeps only entries whose key matches filter.key under ApkFileUtils.areEqual. Every
        // combined element must be an ItemEntry, or the cast fails.
        Iterable combined = hj0.R0(operation, selection.items());
        ArrayList arrayList = new ArrayList<>();
        for (Object item : combined) {
            if (ApkFileUtils.areEqual(this.filter.key, ((ItemEntry) item).key)) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
