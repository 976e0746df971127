/*
 * Holds one snapshot-aware mutable value as a chain of ValueRecords headed by firstRecord. Reads
 * pick the record visible to the current snapshot. A write is skipped when the policy finds the
 * new value equivalent; otherwise a writable record is overwritten under the snapshot lock and the
 * write is then reported. Conflicting snapshot writes merge only when the policy finds the current
 * and applied values equivalent. The state is parcelable, written as its value followed by a
 * policy code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableState extends StateObjectImpl implements Parcelable, StateObject, SnapshotMutableState {
    /**
     * The parcel creator is a StateCreator of kind 0.
     */
    public static final Parcelable.Creator<ObservableState> CREATOR =
            new StateCreator((byte) 0);

    public final SnapshotMutationPolicy policy;
    public ValueRecord firstRecord;

    public ObservableState(Object value, SnapshotMutationPolicy policy) {
        this.policy = policy;

        Snapshot snapshot = SnapshotKt.currentSnapshot();
        // The first record is stamped with the id of the snapshot that is current when the state
        // is created.
        ValueRecord record = new ValueRecord(snapshot.getSnapshotId(), value);

        // Outside the global snapshot an initial record is kept as well
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.setNext$runtime(new ValueRecord(1L, value));
        }

        firstRecord = record;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        Object currentValue = ((ValueRecord) current).value;
        Object appliedValue = ((ValueRecord) applied).value;

        // Returning null tells the snapshot system the two values cannot be merged, so applying
        // the conflicting snapshot fails.
        return this.policy.equivalent(currentValue, appliedValue) ? current : null;
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        this.firstRecord = (ValueRecord) value;
    }

    @Override
    public final Object getValue() {
        ValueRecord readable = (ValueRecord) SnapshotKt.readable(this.firstRecord, this);
        return readable.value;
    }

    @Override
    public final void setValue(Object newValue) {
        ValueRecord currentRecord = (ValueRecord) SnapshotKt.current(this.firstRecord);

        // The check uses the current record before taking the lock, so an equivalent write creates
        // no record and sends no notification.
        if (this.policy.equivalent(currentRecord.value, newValue)) {
            return;
        }

        ValueRecord record = this.firstRecord;

        Snapshot snapshot;

        // The overwritable record is chosen and written while the global snapshot lock is held.
        synchronized (SnapshotKt.getLock()) {
            snapshot = SnapshotKt.currentSnapshot();

            ValueRecord overwritable =
                    (ValueRecord) SnapshotKt.overwritableRecord(record, this, snapshot, currentRecord);

            overwritable.value = newValue;
        }

        // The snapshot captured inside the lock is reported after the lock is released.
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final Object component1() {
        return getValue();
    }

    @Override
    public final Function1 component2() {
        // The setter half used for destructuring; it writes through setValue and returns Unit.
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }

    @Override
    public final String toString() {
        ValueRecord currentRecord = (ValueRecord) SnapshotKt.current(this.firstRecord);
        return "MutableState(value=" + currentRecord.value + ")@" + hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int policyCode;
        // writeValue supports only the value types Parcel knows and throws otherwise, before any
        // policy code is written.
        parcel.writeValue(getValue());
        SnapshotMutationPolicy snapshotPolicy = this.policy;
        // The policy is written as an int after the value: NeverEqual is 0, STRUCTURAL is 1,
        // REFERENTIAL is 2. Any other policy throws, and no int is written.
        if (Intrinsics.areEqual(snapshotPolicy, MutationPolicies.NEVER_EQUAL)) {
            policyCode = 0;
        } else if (Intrinsics.areEqual(snapshotPolicy, MutationPolicies.STRUCTURAL)) {
            policyCode = 1;
        } else if (Intrinsics.areEqual(snapshotPolicy, MutationPolicies.REFERENTIAL)) {
            policyCode = 2;
        } else {
            throw new IllegalStateException("Only known types of MutableState's SnapshotMutationPolicy are supported");
        }
        parcel.writeInt(policyCode);
    }
}
