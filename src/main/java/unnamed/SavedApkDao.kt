/*
 * Writes rows of the saved_apks table. insert goes through an IconResolver insert adapter, update
 * rewrites every other column of the row matched by fileUri, and delete removes the row with that
 * fileUri. Each method suspends in Room's performSuspending on a writable connection from database
 * and runs its work inside a transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The DAO over saved_apks, in the form Room generates it: its queries run on database.
 */
class SavedApkDao(@JvmField val database: RoomDatabase) {
    /** Binds a ListItem into the INSERT of saved_apks. */
    private val insertAdapter = IconResolver(0.toByte())

    /** Adds one saved APK row, in a write transaction. */
    suspend fun insert(item: ListItem) {
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            insertAdapter.insert(connection, item)
        }
    }

    /** Rewrites the app details of the row with item's fileUri, in a write transaction. */
    suspend fun update(item: ListItem) {
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            val statement = connection.prepare(
                "UPDATE saved_apks SET fileName = ?, fileType = ?, fileLastModified = ?, fileSize = ?, appName = ?, appPackageName = ?, appIcon = ?, appVersionName = ?, appVersionCode = ?, appMinSdkVersion = ?, appTargetSdkVersion = ?, loaded = ? WHERE fileUri = ?"
            )
            // Bind indices start at 1 and follow the placeholders' order in the SQL, which puts
            // the WHERE fileUri value at index 13.
            try {
                statement.bindText(1, item.fileName)
                statement.bindText(2, item.fileType)
                statement.bindLong(3, item.fileLastModified)
                statement.bindLong(4, item.fileSize)
                // A null field binds NULL explicitly at its index, so the later indices still line
                // up with their placeholders.
                if (item.appName == null) statement.bindNull(5) else statement.bindText(5, item.appName)
                if (item.appPackageName == null) statement.bindNull(6) else statement.bindText(6, item.appPackageName)
                // The icon bitmap is converted to bytes here, and a null result is stored as NULL.
                val icon = IconConverter.toBytes(item.appIcon)
                if (icon == null) statement.bindNull(7) else statement.bindBlob(7, icon)
                if (item.appVersionName == null) statement.bindNull(8) else statement.bindText(8, item.appVersionName)
                if (item.appVersionCode == null) statement.bindNull(9) else statement.bindLong(9, item.appVersionCode)
                // SDK levels are Int in the item and are widened to Long for binding; SQLite
                // stores both as the same integer type.
                if (item.appMinSdkVersion == null) statement.bindNull(10) else statement.bindLong(10, item.appMinSdkVersion.toLong())
                if (item.appTargetSdkVersion == null) statement.bindNull(11) else statement.bindLong(11, item.appTargetSdkVersion.toLong())
                // loaded is stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(12, if (item.loaded) 1L else 0L)
                // The row is matched on the URI's string form, the same form SavedApksQuery turns
                // back into a Uri with Uri.parse.
                statement.bindText(13, item.fileUri.toString())
                // A single step runs the UPDATE. If no row has this fileUri, nothing changes and
                // no error is raised.
                statement.step()
            } finally {
                // Closing in finally releases the statement even when a bind or the step throws.
                statement.close()
            }
        }
    }

    /** Removes the row of the saved APK at fileUri. */
    suspend fun delete(item: ListItem) {
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            val statement = connection.prepare("DELETE FROM saved_apks WHERE fileUri = ?")
            try {
                statement.bindText(1, item.fileUri.toString())
                // Deleting a fileUri that has no row is not an error.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
