package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * Forwards every MemberScope call to one delegate. Kind 0 keeps a lazy value built from the factory,
 * and kind 1 keeps the given delegate as is.
 */
public final class DelegatingFlow implements MemberScope {

    public final byte kind;
    public final Object source;

    // Lazily creates the delegate from the factory
    public DelegatingFlow(StorageManager factory, Function0 owner) {
        this.kind = 0;

        ScopeUnwrapper handler = new ScopeUnwrapper(owner, (byte)1);
        this.source = factory.createLazyValue(handler);
    }

    // Wraps an existing source directly
    public DelegatingFlow(MemberScope delegate) {
        this.kind = 1;
        this.source = delegate;
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(Name observer, LookupLocation options) {
        Objects.requireNonNull(observer);
        Objects.requireNonNull(options);
        return getDelegate().getContributedClassifier(observer, options);
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorKindFilter collector, Function1 resultCallback) {
        // Only kind 1 reorders results; kind 0 returns the delegate's collection unchanged.
        switch (kind) {

            case 1: {
                Objects.requireNonNull(collector);

                Iterable<?> result = (Iterable<?>) collectWith(collector, resultCallback);

                List markers  = new ArrayList();
                List hashtags = new ArrayList();

                // Callables are pulled out and reduced to the most specific of each overridable group, then placed ahead of every
                // other element, which keeps the delegate's order.
                for (Object element : result) {
                    if (element instanceof CallableDescriptor) {
                        markers.add(element);
                    } else {
                        hashtags.add(element);
                    }
                }

                return CollectionsKt.plus(OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(markers, SelfHandle.INSTANCE), hashtags);
            }

            default:
                return collectWith(collector, resultCallback);
        }
    }

    @Override
    public final Collection getContributedFunctions(Name observer, LookupLocation options) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(observer);

                return OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(collectMain(observer, options), SelfHandle.INSTANCE);

            default:
                return collectMain(observer, options);
        }
    }

    @Override
    public final Collection getContributedVariables(Name observer, LookupLocation options) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(observer);

                return OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(collectOther(observer, options), SelfHandle.INSTANCE);

            default:
                return collectOther(observer, options);
        }
    }

    @Override
    public final Set getFunctionNames() {
        return getDelegate().getFunctionNames();
    }

    @Override
    public final Set getVariableNames() {
        return getDelegate().getVariableNames();
    }

    @Override
    public final Set getClassifierNames() {
        return getDelegate().getClassifierNames();
    }

    @Override
    public final void recordLookup(Name name, LookupLocation location) {
        getDelegate().recordLookup(name, location);
    }

    /**
     * Follows nested DelegatingFlow delegates down to the first delegate that is not one. For kind
     * 0, each getDelegate call goes through the lazy value.
     */
    public final MemberScope unwrap() {
        MemberScope delegate = getDelegate();
        if (delegate instanceof DelegatingFlow) {
            DelegatingFlow delegating = (DelegatingFlow) getDelegate();
            Objects.requireNonNull(delegating);
            return delegating.unwrap();
        }
        return getDelegate();
    }

    public final Collection collectWith(DescriptorKindFilter collector, Function1 resultCallback) {
        Objects.requireNonNull(collector);
        return getDelegate().getContributedDescriptors(collector, resultCallback);
    }

    public final Collection collectMain(Name observer, LookupLocation options) {
        Objects.requireNonNull(observer);
        return getDelegate().getContributedFunctions(observer, options);
    }

    public final Collection collectOther(Name observer, LookupLocation options) {
        Objects.requireNonNull(observer);
        return getDelegate().getContributedVariables(observer, options);
    }

    /**
     * Kind 0 casts source to the lazy value, and any other kind casts it to MemberScope. The constructors
     * only ever set 0 or 1, so the casts match.
     */
    public final MemberScope getDelegate() {
        switch (kind) {
            case 0:
                return (MemberScope) ((NotNullLazyValue) source).invoke();
            default:
                return (MemberScope) source;
        }
    }
}
