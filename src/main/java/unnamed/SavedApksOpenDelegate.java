package unnamed;

import branerex.apkextractor.data.room.ApkDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Open delegate for the saved_apks table. It sets up the modification log, drops FTS sync triggers
 * and compares the live schema with the expected one.
 */
public final class SavedApksOpenDelegate extends DatabaseOpenDelegate {
    public final ApkDatabase_Impl database;

    public SavedApksOpenDelegate(ApkDatabase_Impl database) {
        // Schema version 1; both hash strings go to DatabaseOpenDelegate unchanged.
        super(1,
                "8f0a054b426acbabdfa4bf264345b676",
                "eab19e851916eac99c15e264ff974205");
        this.database = database;
    }

    @Override
    public final void createAllTables(
            DbConnection db
    ) {
        ChangeTracker internalTracker = this.database.getChangeTracker();
        TriggerTracker internalDatabase = internalTracker.triggerTracker;
        // The setup below writes to the database, so read-only status must be known first.
        DbStatement statement = db.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable e) {
            // On failure the statement is closed with the pending error, and then that error is
            // rethrown.
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(statement, e);
            }
        }
        // On the normal path the statement is closed with no pending error.
        CloseUtils.closeFinally(statement, null);
        // The modification log is only set up on writable connections.
        if (!queryOnly) {
            // Temp tables and indices are kept in memory.
            ConnectionUtils.execSql(db, "PRAGMA temp_store = MEMORY");
            // Allows triggers to fire from changes made inside other triggers.
            ConnectionUtils.execSql(db, "PRAGMA recursive_triggers = 1");
            // Drops any earlier log so every table starts as not invalidated.
            ConnectionUtils.execSql(db, "DROP TABLE IF EXISTS room_table_modification_log");
            if (internalDatabase.useTempTable) {
                ConnectionUtils.execSql(db, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Removing "TEMP" gives "CREATE  TABLE IF NOT EXISTS ...", a regular table in the
                // main database.
                ConnectionUtils.execSql(db, StringOps.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            TrackerState connectionManager = internalDatabase.state;
            ReentrantLock lock = connectionManager.lock;
            // The initialized flag is only written while holding the tracker lock.
            lock.lock();
            try {
                connectionManager.initialized = true;
            } finally {
                lock.unlock();
            }
        }
        synchronized (internalTracker.syncLock) {
        }
    }

    @Override
    public final void dropAllTables(
            DbConnection db
    ) {
        // Names are collected first and dropped only after the statement closes, so the schema is
        // not altered while sqlite_master is being read.
        ListBuffer triggerNames = ComposeUtils.createDefaultBuffer();
        DbStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(statement, e);
            }
        }
        CloseUtils.closeFinally(statement, null);
        ListIterator iterator = ComposeUtils.markAsReusable(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only FTS content sync triggers are dropped; all other triggers stay.
            if (StringOps.startsWith(triggerName, "room_fts_content_sync_")) {
                ConnectionUtils.execSql(db, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final SchemaCheckResult onValidateSchema(
            DbConnection db
    ) {
        Map columns = new LinkedHashMap<>();
        // fileUri is the only primary key column, at position 1; every other column uses 0.
        columns.put("fileUri", new ColumnSpec("fileUri", "TEXT", true, 1, null, 1));
        columns.put("fileName", new ColumnSpec("fileName", "TEXT", true, 0, null, 1));
        columns.put("fileType", new ColumnSpec("fileType", "TEXT", true, 0, null, 1));
        columns.put("fileLastModified", new ColumnSpec("fileLastModified", "INTEGER", true, 0, null, 1));
        columns.put("fileSize", new ColumnSpec("fileSize", "INTEGER", true, 0, null, 1));
        columns.put("appName", new ColumnSpec("appName", "TEXT", false, 0, null, 1));
        columns.put("appPackageName", new ColumnSpec("appPackageName", "TEXT", false, 0, null, 1));
        columns.put("appIcon", new ColumnSpec("appIcon", "BLOB", false, 0, null, 1));
        columns.put("appVersionName", new ColumnSpec("appVersionName", "TEXT", false, 0, null, 1));
        columns.put("appVersionCode", new ColumnSpec("appVersionCode", "INTEGER", false, 0, null, 1));
        columns.put("appMinSdkVersion", new ColumnSpec("appMinSdkVersion", "INTEGER", false, 0, null, 1));
        columns.put("appTargetSdkVersion", new ColumnSpec("appTargetSdkVersion", "INTEGER", false, 0, null, 1));
        columns.put("loaded", new ColumnSpec("loaded", "INTEGER", true, 0, null, 1));
        // No foreign keys are expected, so any key that is found makes the check fail.
        LinkedHashSet foreignKeys = new LinkedHashSet<>();
        LinkedHashSet indices = new LinkedHashSet<>();
        // There are five non-unique, single-column, ascending indices.
        indices.add(new IndexSpec("index_saved_apks_fileName", false, ComposeUtils.singletonListOf("fileName"), ComposeUtils.singletonListOf("ASC")));
        indices.add(new IndexSpec("index_saved_apks_appName", false, ComposeUtils.singletonListOf("appName"), ComposeUtils.singletonListOf("ASC")));
        indices.add(new IndexSpec("index_saved_apks_appPackageName", false, ComposeUtils.singletonListOf("appPackageName"), ComposeUtils.singletonListOf("ASC")));
        indices.add(new IndexSpec("index_saved_apks_appVersionName", false, ComposeUtils.singletonListOf("appVersionName"), ComposeUtils.singletonListOf("ASC")));
        indices.add(new IndexSpec("index_saved_apks_appVersionCode", false, ComposeUtils.singletonListOf("appVersionCode"), ComposeUtils.singletonListOf("ASC")));
        TableSpec expected = new TableSpec(columns, foreignKeys, indices);

        DbStatement columnStatement = db.prepare("PRAGMA table_info(`saved_apks`)");
        Map foundColumns;
        try {
            // A missing table returns no rows and gives an empty column map, which then fails the
            // comparison.
            if (!columnStatement.step()) {
                foundColumns = EmptyEntries.INSTANCE;
            } else {
                int nameIndex = StatementUtils.columnIndexOf(columnStatement, "name");
                int typeIndex = StatementUtils.columnIndexOf(columnStatement, "type");
                int notNullIndex = StatementUtils.columnIndexOf(columnStatement, "notnull");
                int primaryKeyIndex = StatementUtils.columnIndexOf(columnStatement, "pk");
                int defaultValueIndex = StatementUtils.columnIndexOf(columnStatement, "dflt_value");
                MapBuffer columnBuffer = new MapBuffer();
                do {
                    String name = columnStatement.getText(nameIndex);
                    String type = columnStatement.getText(typeIndex);
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    // pk is the 1-based position in the primary key, or 0 for a column outside it.
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    // A NULL default stays null instead of being read as text.
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.getText(defaultValueIndex);
                    columnBuffer.put(name, new ColumnSpec(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnStatement.step());
                foundColumns = columnBuffer.build();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(columnStatement, e);
            }
        }
        CloseUtils.closeFinally(columnStatement, null);

        DbStatement foreignKeyStatement = db.prepare("PRAGMA foreign_key_list(`saved_apks`)");
        SetBuffer foundForeignKeys;
        try {
            int idIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "id");
            int sequenceIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "seq");
            int tableIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "table");
            int onDeleteIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "on_delete");
            int onUpdateIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "on_update");
            // All column pairs are read in one pass. The statement is then reset so the rows can
            // be walked again for the per-key details.
            Iterable columnReferences = SchemaReader.readForeignKeyColumns(foreignKeyStatement);
            foreignKeyStatement.reset();
            SetBuffer foreignKeyBuffer = new SetBuffer();
            while (foreignKeyStatement.step()) {
                // Only the first row of each foreign key describes the key itself.
                if (foreignKeyStatement.getLong(sequenceIndex) == 0L) {
                    int id = (int) foreignKeyStatement.getLong(idIndex);
                    ArrayList fromColumns = new ArrayList<>();
                    ArrayList toColumns = new ArrayList<>();
                    ArrayList matchingReferences = new ArrayList<>();
                    // Gathers the from/to column pairs that belong to this key id.
                    for (Object reference : columnReferences) {
                        if (((ForeignKeyColumn) reference).id == id) {
                            matchingReferences.add(reference);
                        }
                    }
                    for (ForeignKeyColumn column : (ArrayList<ForeignKeyColumn>) matchingReferences) {
                        fromColumns.add(column.from);
                        toColumns.add(column.to);
                    }
                    foreignKeyBuffer.add(new ForeignKeySpec(foreignKeyStatement.getText(tableIndex), foreignKeyStatement.getText(onDeleteIndex), foreignKeyStatement.getText(onUpdateIndex), fromColumns, toColumns));
                }
            }
            foundForeignKeys = SetBuffers.build(foreignKeyBuffer);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(foreignKeyStatement, e);
            }
        }
        CloseUtils.closeFinally(foreignKeyStatement, null);

        DbStatement indexStatement = db.prepare("PRAGMA index_list(`saved_apks`)");
        SetBuffer foundIndices;
        try {
            int nameIndex = StatementUtils.columnIndexOf(indexStatement, "name");
            int originIndex = StatementUtils.columnIndexOf(indexStatement, "origin");
            int uniqueIndex = StatementUtils.columnIndexOf(indexStatement, "unique");
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                foundIndices = null;
            } else {
                SetBuffer indexBuffer = new SetBuffer();
                boolean complete = true;
                while (indexStatement.step()) {
                    // Only indices created by CREATE INDEX are compared.
                    if ("c".equals(indexStatement.getText(originIndex))) {
                        IndexSpec index = SchemaReader.readIndex(db, indexStatement.getText(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                        // One unreadable index makes the whole index set null instead of leaving
                        // it partial.
                        if (index == null) {
                            complete = false;
                            break;
                        }
                        indexBuffer.add(index);
                    }
                }
                foundIndices = complete ? SetBuffers.build(indexBuffer) : null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(indexStatement, e);
            }
        }
        CloseUtils.closeFinally(indexStatement, null);

        TableSpec found = new TableSpec(foundColumns, foundForeignKeys, foundIndices);
        if (!expected.equals(found)) {
            // The message names the table and its entity class, then lists both shapes.
            return new SchemaCheckResult("saved_apks(branerex.apkextractor.data.room.entities.PackageArchiveEntity).\n Expected:\n"
                    + expected + "\n Found:\n" + found, false);
        }
        return new SchemaCheckResult(null, true);
    }
}
