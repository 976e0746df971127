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
            val uri = statement.getColumnNames().indexOf("fileUri")
            val name = statement.getColumnNames().indexOf("fileName")
            val type = statement.getColumnNames().indexOf("fileType")
            val modified = statement.getColumnNames().indexOf("fileLastModified")
            val size = statement.getColumnNames().indexOf("fileSize")
            val appName = statement.getColumnNames().indexOf("appName")
            val packageName = statement.getColumnNames().indexOf("appPackageName")
            val icon = statement.getColumnNames().indexOf("appIcon")
            val versionName = statement.getColumnNames().indexOf("appVersionName")
            val versionCode = statement.getColumnNames().indexOf("appVersionCode")
            val minSdk = statement.getColumnNames().indexOf("appMinSdkVersion")
            val targetSdk = statement.getColumnNames().indexOf("appTargetSdkVersion")
            val loaded = statement.getColumnNames().indexOf("loaded")
            val rows = ArrayList<ListItem>()
            while (statement.step()) {
                val iconBytes = if (statement.isNull(icon)) null else statement.getBlob(icon)
                rows.add(
                    ListItem(
                        Uri.parse(statement.getText(uri)),
                        statement.getText(name),
                        statement.getText(type),
                        statement.getLong(modified),
                        statement.getLong(size),
                        if (statement.isNull(appName)) null else statement.getText(appName),
                        if (statement.isNull(packageName)) null else statement.getText(packageName),
                        iconBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() },
                        if (statement.isNull(versionName)) null else statement.getText(versionName),
                        if (statement.isNull(versionCode)) null else statement.getLong(versionCode),
                        if (statement.isNull(minSdk)) null else statement.getLong(minSdk).toInt(),
                        if (statement.isNull(targetSdk)) null else statement.getLong(targetSdk).toInt(),
                        statement.getLong(loaded) != 0L,
                    )
                )
            }
            return rows
        } finally {
            statement.close()
        }
    }
}
