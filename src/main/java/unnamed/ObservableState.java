package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObservableState extends AbstractState implements Parcelable, StateObject {
    public static final Parcelable.Creator<ObservableState> CREATOR =
            new StateCreator((byte) 0);

    public final SnapshotPolicy policy;
    public ValueRecord current;

    public ObservableState(Object value, SnapshotPolicy policy) {
        this.policy = policy;

        Snapshot snapshot = Snapshots.currentSnapshot();
        // The first record is stamped with the current snapshot's id, which decides which
        // snapshots read it.
        ValueRecord record = new ValueRecord(snapshot.getId(), value);

        // Outside the global snapshot an initial record is kept as well
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new ValueRecord(1L, value);
        }

        current = record;
    }

    @Override
    public final SnapshotPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.current;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        previous = (ValueRecord) previous;
        current = (ValueRecord) current;
        applied = (ValueRecord) applied;

        Object currentValue = ((ValueRecord) current).value;
        Object appliedValue = ((ValueRecord) applied).value;

        // The merge succeeds only when the policy treats the current and applied values as
        // equivalent. Otherwise null is returned.
        return this.policy.equivalent(currentValue, appliedValue) ? current : null;
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        this.current = (ValueRecord) value;
    }

    @Override
    public final Object getValue() {
        ValueRecord readable = (ValueRecord) Snapshots.readable(this.current, this);
        return readable.value;
    }

    @Override
    public final void setValue(Object newValue) {
        ValueRecord first = (ValueRecord) Snapshots.firstRecord(this.current);

        // Writing an equivalent value does nothing: no record is made writable and no write is
        // reported.
        if (this.policy.equivalent(first.value, newValue)) {
            return;
        }

        ValueRecord snapshot = this.current;

        Snapshot snapshot2;

        // The writable record is found and filled while holding Snapshots.lock. The write is
        // reported only after the lock is released.
        synchronized (Snapshots.lock) {
            snapshot2 = Snapshots.currentSnapshot();

            ValueRecord overwritable =
                    (ValueRecord) Snapshots.overwritable(snapshot, this, snapshot2, first);

            overwritable.value = newValue;
        }

        Snapshots.notifyWrite(snapshot2, this);
    }

    @Override
    public final String toString() {
        ValueRecord first = (ValueRecord) Snapshots.firstRecord(this.current);
        return "MutableState(value=" + first.value + ")@" + hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2;
        parcel.writeValue(getValue());
        SnapshotPolicy snapshotPolicy = this.policy;
        // The policy is written as an int after the value: NeverEqual is 0, STRUCTURAL is 1,
        // REFERENTIAL is 2. Any other policy goes to CoroutineErrors.fail, and no int is written.
        if (Equality.areEqual(snapshotPolicy, NeverEqualPolicy.INSTANCE)) {
            i2 = 0;
        } else if (Equality.areEqual(snapshotPolicy, MutationPolicies.STRUCTURAL)) {
            i2 = 1;
        } else if (Equality.areEqual(snapshotPolicy, MutationPolicies.REFERENTIAL)) {
            i2 = 2;
        } else {
            CoroutineErrors.fail("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(i2);
    }
}
