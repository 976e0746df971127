package unnamed;

import java.util.List;

/**
 * надстройка над ListFunction
 */
public class ListBasedFunction extends ListFunction {

    public final AppConfig delegate;

    public ListBasedFunction(List list, AppConfig delegate) {
        super(list);
        this.delegate = delegate;
    }

    @Override
    public final Entity apply(Request request) {
        request.getClass();
        Entity entity = (Entity) delegate.invoke(request);
        // the outcome of these checks does not change the result
        if (uq2.z(entity))
            return entity;
        if (uq2.G(entity))
            return entity;
        if (uq2.C(entity, x95.W.a))
            return entity;
        if (uq2.C(entity, x95.X.a))
            return entity;
        if (uq2.C(entity, x95.Y.a))
            return entity;
        if (uq2.C(entity, x95.Z.a))
            return entity;
        return entity;
    }
}
