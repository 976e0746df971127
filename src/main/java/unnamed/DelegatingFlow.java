package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Forwards every FlowSource call to one delegate. Kind 0 keeps a LazyFlow built from the factory,
 * and kind 1 keeps the given delegate as is.
 */
public final class DelegatingFlow implements FlowSource {

    public final byte kind;
    public final Object source;

    // Lazily creates the delegate from the factory
    public DelegatingFlow(SourceFactory factory, Handler owner) {
        this.kind = 0;

        Holder handler = new Holder(owner, (byte)1);
        this.source = new LazyFlow(factory, handler);
    }

    // Wraps an existing source directly
    public DelegatingFlow(FlowSource delegate) {
        this.kind = 1;
        this.source = delegate;
    }

    @Override
    public final Subscription collect(Observer observer, Options options) {
        Objects.requireNonNull(observer);
        Objects.requireNonNull(options);
        return getDelegate().collect(observer, options);
    }

    @Override
    public final Collection collectAll(Collector collector, AppConfig resultCallback) {
        // Only kind 1 reorders results; kind 0 returns the delegate's collection unchanged.
        switch (kind) {

            case 1: {
                Objects.requireNonNull(collector);

                Iterable<?> result = (Iterable<?>) collectWith(collector, resultCallback);

                List markers  = new ArrayList();
                List hashtags = new ArrayList();

                // Markers are pulled out and sorted with Orders.FIRST, then placed ahead of every
                // other element, which keeps the delegate's order.
                for (Object element : result) {
                    if (element instanceof Marker) {
                        markers.add(element);
                    } else {
                        hashtags.add(element);
                    }
                }

                return Lists.combine(Sorting.sortedWith(markers, Orders.FIRST), hashtags);
            }

            default:
                return collectWith(collector, resultCallback);
        }
    }

    @Override
    public final Collection collectMainAll(Observer observer, Options options) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(observer);

                return Sorting.sortedWith(collectMain(observer, options), Orders.SECOND);

            default:
                return collectMain(observer, options);
        }
    }

    @Override
    public final Collection collectOtherAll(Observer observer, Options options) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(observer);

                return Sorting.sortedWith(collectOther(observer, options), Orders.THIRD);

            default:
                return collectOther(observer, options);
        }
    }

    @Override
    public final Set keys() {
        return getDelegate().keys();
    }

    @Override
    public final Set values() {
        return getDelegate().values();
    }

    @Override
    public final Set entries() {
        return getDelegate().entries();
    }

    /**
     * Follows nested DelegatingFlow delegates down to the first delegate that is not one. For kind
     * 0, each getDelegate call goes through LazyFlow.get.
     */
    public final FlowSource unwrap() {
        FlowSource delegate = getDelegate();
        if (delegate instanceof DelegatingFlow) {
            DelegatingFlow delegating = (DelegatingFlow) getDelegate();
            Objects.requireNonNull(delegating);
            return delegating.unwrap();
        }
        return getDelegate();
    }

    public final Collection collectWith(Collector collector, AppConfig resultCallback) {
        Objects.requireNonNull(collector);
        return getDelegate().collectAll(collector, resultCallback);
    }

    public final Collection collectMain(Observer observer, Options options) {
        Objects.requireNonNull(observer);
        return getDelegate().collectMainAll(observer, options);
    }

    public final Collection collectOther(Observer observer, Options options) {
        Objects.requireNonNull(observer);
        return getDelegate().collectOtherAll(observer, options);
    }

    /**
     * Kind 0 casts source to LazyFlow, and any other kind casts it to FlowSource. The constructors
     * only ever set 0 or 1, so the casts match.
     */
    public final FlowSource getDelegate() {
        switch (kind) {
            case 0:
                return (FlowSource) ((LazyFlow) source).get();
            default:
                return (FlowSource) source;
        }
    }
}
