/*
 * Serves package fragments from a fixed list, matching each fragment by its fully qualified name.
 * isEmpty, collectPackageFragments and getPackageFragments scan the whole list for fragments whose
 * name equals the key. getSubPackagesOf instead returns the names of fragments whose parent name
 * is the key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.sequences.SequencesKt;

public final class RegistryItems implements PackageFragmentProviderOptimized {
    public final ArrayList items;

    public RegistryItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean isEmpty(FqName key) {
        // getClass() makes a null key fail with NullPointerException, even when the list is empty.
        key.getClass();
        ArrayList items = this.items;
        if (items.isEmpty()) {
            return true;
        }
        // Returns false at the first match; reaching the end means no fragment carries the key.
        for (Object element : items) {
            if (Intrinsics.areEqual(((PackageFragmentDescriptor) element).getFqName(), key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void collectPackageFragments(FqName key, Collection packageFragments) {
        key.getClass();
        // Every match is appended in list order, so several fragments sharing one name all reach
        // the collection.
        for (Object fragment : this.items) {
            if (Intrinsics.areEqual(((PackageFragmentDescriptor) fragment).getFqName(), key)) {
                packageFragments.add(fragment);
            }
        }
    }

    @Override
    public final List getPackageFragments(FqName key) {
        // A new list is built on each call, so the caller may change it without touching items.
        ArrayList result = new ArrayList();
        collectPackageFragments(key, result);
        return result;
    }

    @Override
    public final Collection getSubPackagesOf(FqName key, Function1 nameFilter) {
        key.getClass();
        // Root names are dropped before parent() is consulted. A name appears once for each
        // fragment that carries it: with fragments a.b, a.b, a.c and d.e and key a, the result is
        // a.b, a.b, a.c.
        return SequencesKt.toList(SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence(this.items),
                (Function1) item -> ((PackageFragmentDescriptor) item).getFqName()),
                (Function1) name -> !((FqName) name).isRoot() && Intrinsics.areEqual(((FqName) name).parent(), key)));
    }
}
