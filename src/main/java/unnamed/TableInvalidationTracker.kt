/*
 * Keeps trigger-based change tracking in step with which tables are observed. TableSyncLambda runs
 * inside a transaction and applies one operation per table id. It creates insert, update and
 * delete triggers for added tables and drops them for removed ones. Each trigger marks the table's
 * row in room_table_modification_log as invalidated.
 */
package unnamed

import androidx.room.PooledConnection
import androidx.room.TransactionScope
import androidx.room.execSQL
import java.util.concurrent.locks.ReentrantLock

/** Whether a table starts or stops being observed at a sync. */
enum class TableObserveOp { NO_OP, ADD, REMOVE }

/** Observer counts per table and which tables have triggers (Room's ObservedTableStates with the tracker's sync lock). */
class TableObserverStates(size: Int) {
    @JvmField val syncLock = ReentrantLock()
    @JvmField val lock = ReentrantLock()
    @JvmField var needsSync = false
    @JvmField var syncPending = false
    @JvmField val tableObserverCounts = LongArray(size)
    @JvmField val tableObservedState = BooleanArray(size)
}

/** Room's trigger-based invalidation tracker: the members BackupNotificationContinuation body 9 uses. */
class TableInvalidationTracker(@JvmField val tableNames: Array<String>) {
    @JvmField
    val tableStates = TableObserverStates(tableNames.size)

    suspend fun startTrackingTable(connection: PooledConnection, tableId: Int) {
        // The log row is written before the triggers, and OR IGNORE keeps an existing row, so
        // starting a table twice leaves one row with its flag untouched.
        connection.usePrepared("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)") {
            it.bindLong(1, tableId.toLong())
            it.step()
        }
        val tableName = tableNames[tableId]
        for (trigger in TRIGGERS) {
            // IF NOT EXISTS makes repeated starts harmless, and the WHERE clause writes only while
            // the flag is still 0. For example, table 3 named notes gets
            // room_table_modification_trigger_notes_INSERT plus matching UPDATE and DELETE
            // triggers.
            connection.execSQL(
                "CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_${tableName}_$trigger` " +
                    "AFTER $trigger ON `$tableName` BEGIN UPDATE room_table_modification_log SET invalidated = 1 " +
                    "WHERE table_id = $tableId AND invalidated = 0; END"
            )
        }
    }

    /**
     * Only the triggers are dropped; the table's log row stays.
     */
    suspend fun stopTrackingTable(connection: PooledConnection, tableId: Int) {
        val tableName = tableNames[tableId]
        for (trigger in TRIGGERS) {
            connection.execSQL("DROP TRIGGER IF EXISTS `room_table_modification_trigger_${tableName}_$trigger`")
        }
    }

    private companion object {
        val TRIGGERS = arrayOf("INSERT", "UPDATE", "DELETE")
    }
}

/** The sync transaction: adds or drops the triggers of each table whose observation changed. */
class TableSyncLambda(
    private val ops: Array<TableObserveOp>,
    private val tracker: TableInvalidationTracker,
    private val connection: PooledConnection,
) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(scope: TransactionScope<Unit>) {
        // The array index is the table id, so ops must follow the order of tableNames; an index
        // past its end throws.
        ops.forEachIndexed { tableId, op ->
            when (op) {
                TableObserveOp.ADD -> tracker.startTrackingTable(scope, tableId)
                TableObserveOp.REMOVE -> tracker.stopTrackingTable(scope, tableId)
                TableObserveOp.NO_OP -> {}
            }
        }
    }
}
