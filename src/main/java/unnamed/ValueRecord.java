/*
 * A snapshot state record holding one untyped value, which the snapshot system copies through
 * create and assign when another snapshot needs its own record.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/** One snapshot record of an ObservableState: the value as seen by the snapshots this record is valid in. */
public final class ValueRecord extends StateRecord {
    public Object value;

    public ValueRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord value) {
        // Copies only the value; the cast requires the other record to be a ValueRecord.
        this.value = ((ValueRecord) value).value;
    }

    @Override
    public StateRecord create() {
        // The new record is stamped with the current snapshot's id and starts with this record's
        // value.
        return new ValueRecord(SnapshotKt.currentSnapshot().getSnapshotId(), this.value);
    }
}
