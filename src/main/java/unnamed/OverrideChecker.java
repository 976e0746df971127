/*
 * Answers OVERRIDABLE when the two names are equal, two nulls included, and INCOMPATIBLE
 * otherwise. For example, foo against foo is OVERRIDABLE and foo against bar is INCOMPATIBLE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells whether one callable can override another: both must have the same name.
 */
public final class OverrideChecker {
    public final OverrideEquivalenceCheck check;

    public OverrideChecker(OverrideEquivalenceCheck check) {
        this.check = check;
    }

    public OverrideResult isOverridableBy(CallableDecl superDescriptor, CallableDecl subDescriptor, Object subClass, boolean checkReturnType) {
        return Intrinsics.areEqual(superDescriptor.getName(), subDescriptor.getName()) ? OverrideResult.OVERRIDABLE : OverrideResult.INCOMPATIBLE;
    }
}
