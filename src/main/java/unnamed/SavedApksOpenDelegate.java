package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import branerex.apkextractor.data.room.ApkDatabase_Impl;

import kotlin.jdk7.AutoCloseableKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class SavedApksOpenDelegate extends RoomOpenDelegate {
    /**
     * Owning database; used only to reach its invalidation tracker in onOpen.
     */
    public final ApkDatabase_Impl database;

    public SavedApksOpenDelegate(ApkDatabase_Impl database) {
        // Schema version 1; both hash strings go to RoomOpenDelegate unchanged.
        super(1,
                "8f0a054b426acbabdfa4bf264345b676",
                "ead74df2e8c075e6202c177fe073888f");
        this.database = database;
    }

    @Override
    public final void createAllTables(
            SQLiteConnection db
    ) {
        // fileUri is the sole primary key; file columns and loaded are NOT NULL while the app
        // metadata columns may be null, matching what onValidateSchema expects. IF NOT EXISTS
        // makes a repeated call harmless.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `saved_apks` (`fileUri` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileLastModified` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `appName` TEXT, `appPackageName` TEXT, `appIcon` BLOB, `appVersionName` TEXT, `appVersionCode` INTEGER, `appMinSdkVersion` INTEGER, `appTargetSdkVersion` INTEGER, `loaded` INTEGER NOT NULL, PRIMARY KEY(`fileUri`))");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_apks_fileName` ON `saved_apks` (`fileName`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_apks_appName` ON `saved_apks` (`appName`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_apks_appPackageName` ON `saved_apks` (`appPackageName`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_apks_appVersionName` ON `saved_apks` (`appVersionName`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_saved_apks_appVersionCode` ON `saved_apks` (`appVersionCode`)");
        // The master table keeps getIdentityHash() under the fixed row id 42; INSERT OR REPLACE
        // overwrites an earlier row instead of adding a second one.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLiteStatement insert = db.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        // The finally closes the prepared statement even if binding or stepping throws.
        try {
            insert.bindText(1, getIdentityHash());
            insert.step();
        } finally {
            insert.close();
        }
    }

    @Override
    public final void dropAllTables(
            SQLiteConnection db
    ) {
        // SQLite drops the table's indices along with it; room_master_table is not touched here.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `saved_apks`");
    }

    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection db) {
    }

    @Override
    public final void onOpen(
            SQLiteConnection db
    ) {
        // Room's invalidation-tracker setup for this connection (PRAGMA query_only check, temp_store,
        // recursive_triggers, room_table_modification_log); its state is private to Room.
        this.database.getInvalidationTracker().internalInit$room_runtime_release(db);
    }

    @Override
    public final void onPreMigrate(
            SQLiteConnection db
    ) {
        // Names are collected first and the DROPs run only after the SELECT statement is closed,
        // so no schema change happens while it is still open.
        ArrayList triggerNames = new ArrayList();
        SQLiteStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        ListIterator iterator = triggerNames.listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers with this prefix are dropped; every other trigger stays.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                SQLite.execSQL(db, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(
            SQLiteConnection db
    ) {
        // Expected columns in declaration order: name, type, notNull, primary key position (1 only
        // for fileUri, 0 otherwise), no default, and a last argument of 1, whereas columns read
        // from the database below get 2.
        Map columns = new LinkedHashMap<>();
        columns.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 1, null, 1));
        columns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        columns.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
        columns.put("fileLastModified", new TableInfo.Column("fileLastModified", "INTEGER", true, 0, null, 1));
        columns.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        columns.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
        columns.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", false, 0, null, 1));
        columns.put("appIcon", new TableInfo.Column("appIcon", "BLOB", false, 0, null, 1));
        columns.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", false, 0, null, 1));
        columns.put("appVersionCode", new TableInfo.Column("appVersionCode", "INTEGER", false, 0, null, 1));
        columns.put("appMinSdkVersion", new TableInfo.Column("appMinSdkVersion", "INTEGER", false, 0, null, 1));
        columns.put("appTargetSdkVersion", new TableInfo.Column("appTargetSdkVersion", "INTEGER", false, 0, null, 1));
        columns.put("loaded", new TableInfo.Column("loaded", "INTEGER", true, 0, null, 1));
        // No foreign keys are declared, so the expected set stays empty.
        LinkedHashSet foreignKeys = new LinkedHashSet<>();
        LinkedHashSet indices = new LinkedHashSet<>();
        // Each expected index is non-unique over one column in ascending order, mirroring the
        // CREATE INDEX statements in createAllTables.
        indices.add(new TableInfo.Index("index_saved_apks_fileName", false, Collections.singletonList("fileName"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_saved_apks_appName", false, Collections.singletonList("appName"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_saved_apks_appPackageName", false, Collections.singletonList("appPackageName"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_saved_apks_appVersionName", false, Collections.singletonList("appVersionName"), Collections.singletonList("ASC")));
        indices.add(new TableInfo.Index("index_saved_apks_appVersionCode", false, Collections.singletonList("appVersionCode"), Collections.singletonList("ASC")));
        TableInfo expected = new TableInfo("saved_apks", columns, foreignKeys, indices);

        SQLiteStatement columnStatement = db.prepare("PRAGMA table_info(`saved_apks`)");
        Map foundColumns;
        try {
            if (!columnStatement.step()) {
                foundColumns = Collections.emptyMap();
            } else {
                // Result column positions are looked up by name once, before the row loop.
                int nameIndex = SQLiteStatementUtil.getColumnIndex(columnStatement, "name");
                int typeIndex = SQLiteStatementUtil.getColumnIndex(columnStatement, "type");
                int notNullIndex = SQLiteStatementUtil.getColumnIndex(columnStatement, "notnull");
                int primaryKeyIndex = SQLiteStatementUtil.getColumnIndex(columnStatement, "pk");
                int defaultValueIndex = SQLiteStatementUtil.getColumnIndex(columnStatement, "dflt_value");
                LinkedHashMap columnBuffer = new LinkedHashMap();
                do {
                    String name = columnStatement.getText(nameIndex);
                    String type = columnStatement.getText(typeIndex);
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    // pk is 0 for non-key columns and the 1-based position within the primary key
                    // otherwise, e.g. 1 for fileUri.
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    // dflt_value is read as text only when it is not SQL NULL.
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.getText(defaultValueIndex);
                    columnBuffer.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnStatement.step());
                foundColumns = columnBuffer;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(columnStatement, e);
            }
        }
        AutoCloseableKt.closeFinally(columnStatement, null);

        SQLiteStatement foreignKeyStatement = db.prepare("PRAGMA foreign_key_list(`saved_apks`)");
        Set foundForeignKeys;
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndex(foreignKeyStatement, "id");
            int sequenceIndex = SQLiteStatementUtil.getColumnIndex(foreignKeyStatement, "seq");
            int tableIndex = SQLiteStatementUtil.getColumnIndex(foreignKeyStatement, "table");
            int onDeleteIndex = SQLiteStatementUtil.getColumnIndex(foreignKeyStatement, "on_delete");
            int onUpdateIndex = SQLiteStatementUtil.getColumnIndex(foreignKeyStatement, "on_update");
            // Column references, each with id, from and to, are gathered first; reset() then
            // rewinds the statement so the loop below starts again at the first row.
            Iterable columnReferences = SchemaReader.readForeignKeyColumns(foreignKeyStatement);
            foreignKeyStatement.reset();
            LinkedHashSet foreignKeyBuffer = new LinkedHashSet();
            while (foreignKeyStatement.step()) {
                // Only the first row of each foreign key describes the key itself.
                if (foreignKeyStatement.getLong(sequenceIndex) == 0L) {
                    int id = (int) foreignKeyStatement.getLong(idIndex);
                    ArrayList fromColumns = new ArrayList<>();
                    ArrayList toColumns = new ArrayList<>();
                    // Collects the references with this key's id, e.g. a two-column key with id 0
                    // yields two entries, giving parallel from and to lists in their stored order.
                    ArrayList matchingReferences = new ArrayList<>();
                    for (Object reference : columnReferences) {
                        if (((ForeignKeyColumn) reference).id == id) {
                            matchingReferences.add(reference);
                        }
                    }
                    for (ForeignKeyColumn column : (ArrayList<ForeignKeyColumn>) matchingReferences) {
                        fromColumns.add(column.from);
                        toColumns.add(column.to);
                    }
                    // Referenced table and ON DELETE and ON UPDATE actions are taken from the seq
                    // 0 row.
                    foreignKeyBuffer.add(new TableInfo.ForeignKey(foreignKeyStatement.getText(tableIndex), foreignKeyStatement.getText(onDeleteIndex), foreignKeyStatement.getText(onUpdateIndex), fromColumns, toColumns));
                }
            }
            foundForeignKeys = foreignKeyBuffer;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(foreignKeyStatement, e);
            }
        }
        AutoCloseableKt.closeFinally(foreignKeyStatement, null);

        SQLiteStatement indexStatement = db.prepare("PRAGMA index_list(`saved_apks`)");
        Set foundIndices;
        try {
            int nameIndex = SQLiteStatementUtil.getColumnIndex(indexStatement, "name");
            int originIndex = SQLiteStatementUtil.getColumnIndex(indexStatement, "origin");
            int uniqueIndex = SQLiteStatementUtil.getColumnIndex(indexStatement, "unique");
            // If any needed result column is absent, the found index set is null rather than
            // empty.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                foundIndices = null;
            } else {
                LinkedHashSet indexBuffer = new LinkedHashSet();
                // Turns false when one index cannot be read; the set is then replaced by null
                // instead of being kept partial.
                boolean complete = true;
                while (indexStatement.step()) {
                    // Only indices created by CREATE INDEX are compared.
                    if ("c".equals(indexStatement.getText(originIndex))) {
                        // A unique flag of 1 marks a unique index; every expected index here is
                        // non-unique, so a unique one causes a mismatch.
                        TableInfo.Index index = SchemaReader.readIndex(db, indexStatement.getText(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                        if (index == null) {
                            complete = false;
                            break;
                        }
                        indexBuffer.add(index);
                    }
                }
                foundIndices = complete ? indexBuffer : null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(indexStatement, e);
            }
        }
        AutoCloseableKt.closeFinally(indexStatement, null);

        // Compared with the expected TableInfo; on mismatch the message names the table and entity
        // class and prints both sides.
        TableInfo found = new TableInfo("saved_apks", foundColumns, foundForeignKeys, foundIndices);
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "saved_apks(branerex.apkextractor.data.room.entities.PackageArchiveEntity).\n Expected:\n"
                    + expected + "\n Found:\n" + found);
        }
        // A valid result carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
