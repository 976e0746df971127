/*
 * Exposes each policy as a constant, fetched once from its SnapshotStateKt factory when the class
 * initializes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose's three built-in snapshot mutation policies (their classes are not public). */
public final class MutationPolicies {
    public static final SnapshotMutationPolicy STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy REFERENTIAL = SnapshotStateKt.referentialEqualityPolicy();
    /**
     * Never-equal counts every write as a change, even of an equal value.
     */
    public static final SnapshotMutationPolicy NEVER_EQUAL = SnapshotStateKt.neverEqualPolicy();

    private MutationPolicies() {
    }
}
