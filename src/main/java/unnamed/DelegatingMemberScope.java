/*
 * A MemberScope that answers every query from one delegate, found through getDelegate. The three
 * contributed-member queries go through the public collect helpers. For kind 1, their callable
 * results are then reduced to the most specific member of each overridable group before being
 * returned. Classifier lookups, the name sets and recordLookup pass straight through for both
 * kinds. unwrap follows chains of these scopes down to the innermost scope that is not one of
 * them.
 */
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
public final class DelegatingMemberScope implements MemberScope {

    /**
     * Only the constructors set this field, to 0 or 1. It decides both how source is read and
     * whether results are reduced.
     */
    public final byte kind;
    /**
     * Holds a NotNullLazyValue for kind 0 and the delegate MemberScope itself for kind 1.
     */
    public final Object source;

    // Lazily creates the delegate from scopeFactory
    public DelegatingMemberScope(StorageManager storageManager, Function0 scopeFactory) {
        this.kind = 0;

        ScopeUnwrapper handler = new ScopeUnwrapper(scopeFactory, (byte)1);
        // Only the lazy value is created here; it computes the delegate when getDelegate first
        // invokes it, so constructing this scope never builds the delegate.
        this.source = storageManager.createLazyValue(handler);
    }

    // Wraps an existing source directly
    public DelegatingMemberScope(MemberScope delegate) {
        this.kind = 1;
        this.source = delegate;
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
        // The null checks run before getDelegate, so bad arguments fail without building a lazy
        // delegate.
        Objects.requireNonNull(name);
        Objects.requireNonNull(location);
        return getDelegate().getContributedClassifier(name, location);
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        // Only kind 1 reorders results; kind 0 returns the delegate's collection unchanged.
        switch (kind) {

            case 1: {
                Objects.requireNonNull(kindFilter);

                Iterable<?> result = (Iterable<?>) collectDescriptors(kindFilter, nameFilter);

                List callables  = new ArrayList();
                List others = new ArrayList();

                // Callables are pulled out and reduced to the most specific of each overridable group, then placed ahead of every
                // other element, which keeps the delegate's order.
                for (Object element : result) {
                    if (element instanceof CallableDescriptor) {
                        callables.add(element);
                    } else {
                        others.add(element);
                    }
                }

                // For example, suppose the delegate returns class C, function f, property p, and
                // function f2, which overrides f. The callables f, p and f2 are reduced, with f2
                // kept over f, and C is placed after them.
                return CollectionsKt.plus(OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(callables, SelfHandle.INSTANCE), others);
            }

            default:
                return collectDescriptors(kindFilter, nameFilter);
        }
    }

    @Override
    public final Collection getContributedFunctions(Name name, LookupLocation location) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(name);

                // This is the same reduction as for descriptors, applied only to functions with
                // this name.
                return OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(collectFunctions(name, location), SelfHandle.INSTANCE);

            default:
                return collectFunctions(name, location);
        }
    }

    @Override
    public final Collection getContributedVariables(Name name, LookupLocation location) {
        switch (kind) {
            case 1:
                Objects.requireNonNull(name);

                return OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(collectVariables(name, location), SelfHandle.INSTANCE);

            default:
                return collectVariables(name, location);
        }
    }

    @Override
    public final Set getFunctionNames() {
        // The name sets are not reduced for either kind.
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
     * Follows nested DelegatingMemberScope delegates down to the first delegate that is not one. For kind
     * 0, each getDelegate call goes through the lazy value.
     */
    public final MemberScope unwrap() {
        // For example, a kind 1 scope that wraps a kind 0 scope, whose lazy value yields a plain
        // scope S, returns S after two steps.
        MemberScope delegate = getDelegate();
        if (delegate instanceof DelegatingMemberScope) {
            DelegatingMemberScope delegating = (DelegatingMemberScope) getDelegate();
            Objects.requireNonNull(delegating);
            return delegating.unwrap();
        }
        return getDelegate();
    }

    public final Collection collectDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
        Objects.requireNonNull(kindFilter);
        // The public queries of both kinds go through here, so calling this helper directly gives
        // the delegate's results without kind 1's reduction.
        return getDelegate().getContributedDescriptors(kindFilter, nameFilter);
    }

    public final Collection collectFunctions(Name name, LookupLocation location) {
        Objects.requireNonNull(name);
        return getDelegate().getContributedFunctions(name, location);
    }

    public final Collection collectVariables(Name name, LookupLocation location) {
        Objects.requireNonNull(name);
        return getDelegate().getContributedVariables(name, location);
    }

    /**
     * Kind 0 casts source to the lazy value, and any other kind casts it to MemberScope. The constructors
     * only ever set 0 or 1, so the casts match.
     */
    public final MemberScope getDelegate() {
        switch (kind) {
            case 0:
                // A factory result that is not a MemberScope fails here with ClassCastException,
                // on first use rather than at construction.
                return (MemberScope) ((NotNullLazyValue) source).invoke();
            default:
                return (MemberScope) source;
        }
    }
}
