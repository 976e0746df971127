/*
 * Reads the whole saved_apks table into ListItem objects, the read side of SavedApkDao's writes.
 * Column positions are looked up by name once, and then each stepped row becomes one item. NULL
 * columns become null fields, and the stored icon bytes are decoded back into an image.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import androidx.sqlite.SQLiteConnection

/** Reads every row of saved_apks; Room re-runs it whenever the table changes. */
class SavedApksQuery(private val dao: SavedApkDao) : (SQLiteConnection) -> List<ListItem> {
    override fun invoke(connection: SQLiteConnection): List<ListItem> {
        val statement = connection.prepare("SELECT * FROM saved_apks")
        try {
            // Positions are looked up by name, so they do not depend on the column order that
            // SELECT * returns; a name that is not found gives -1.
            val uriIndex = statement.getColumnNames().indexOf("fileUri")
            val nameIndex = statement.getColumnNames().indexOf("fileName")
            val typeIndex = statement.getColumnNames().indexOf("fileType")
            val modifiedIndex = statement.getColumnNames().indexOf("fileLastModified")
            val sizeIndex = statement.getColumnNames().indexOf("fileSize")
            val appNameIndex = statement.getColumnNames().indexOf("appName")
            val packageNameIndex = statement.getColumnNames().indexOf("appPackageName")
            val iconIndex = statement.getColumnNames().indexOf("appIcon")
            val versionNameIndex = statement.getColumnNames().indexOf("appVersionName")
            val versionCodeIndex = statement.getColumnNames().indexOf("appVersionCode")
            val minSdkIndex = statement.getColumnNames().indexOf("appMinSdkVersion")
            val targetSdkIndex = statement.getColumnNames().indexOf("appTargetSdkVersion")
            val loadedIndex = statement.getColumnNames().indexOf("loaded")
            val rows = ArrayList<ListItem>()
            // step returns false after the last row, so an empty table yields an empty list.
            while (statement.step()) {
                // The blob is read only when the column is not NULL.
                val iconBytes = if (statement.isNull(iconIndex)) null else statement.getBlob(iconIndex)
                // Nullable columns are checked with isNull first, so NULL becomes null. SDK levels
                // come back as Long and are narrowed to Int, and any nonzero loaded value reads as
                // true. An icon that BitmapFactory cannot decode becomes null instead of failing
                // the query.
                rows.add(
                    ListItem(
                        Uri.parse(statement.getText(uriIndex)),
                        statement.getText(nameIndex),
                        statement.getText(typeIndex),
                        statement.getLong(modifiedIndex),
                        statement.getLong(sizeIndex),
                        if (statement.isNull(appNameIndex)) null else statement.getText(appNameIndex),
                        if (statement.isNull(packageNameIndex)) null else statement.getText(packageNameIndex),
                        iconBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() },
                        if (statement.isNull(versionNameIndex)) null else statement.getText(versionNameIndex),
                        if (statement.isNull(versionCodeIndex)) null else statement.getLong(versionCodeIndex),
                        if (statement.isNull(minSdkIndex)) null else statement.getLong(minSdkIndex).toInt(),
                        if (statement.isNull(targetSdkIndex)) null else statement.getLong(targetSdkIndex).toInt(),
                        statement.getLong(loadedIndex) != 0L,
                    )
                )
            }
            return rows
        } finally {
            // Closing in finally releases the statement even when reading a row throws.
            statement.close()
        }
    }
}
