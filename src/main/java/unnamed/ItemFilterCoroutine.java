package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemFilterCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List items;
    public ItemSource source;
    public final ItemFilter filter;

    public ItemFilterCoroutine(ItemFilter filter, Continuation continuation) {
        super(3, continuation);
        this.filter = filter;
    }

    /**
     * Each call makes a new instance, so items and source are never shared between runs.
     * invokeSuspend is invoked directly with unit.
     */
    @Override
    public final Object invoke(Object itemsArg, Object sourceArg, Object continuationArg) {
        List list = (List) itemsArg;
        ItemSource itemSource = (ItemSource) sourceArg;
        Continuation continuation = (Continuation) continuationArg;
        ItemFilterCoroutine coroutine = new ItemFilterCoroutine(filter, continuation);
        coroutine.items = list;
        coroutine.source = itemSource;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List items = this.items;
        ItemSource source = this.source;
        ResultKt.throwOnFailure(result);
        // These throw NullPointerException when items or source is null.
        items.getClass();
        source.getClass();
        // Keeps only entries whose key matches filter.key under Intrinsics.areEqual. Every
        // combined element must be an ItemEntry, or the cast fails.
        Iterable combined = CollectionsKt.plus(items, source.items());
        ArrayList matching = new ArrayList<>();
        for (Object item : combined) {
            if (Intrinsics.areEqual(this.filter.key, ((ItemEntry) item).key)) {
                matching.add(item);
            }
        }
        return matching;
    }
}
