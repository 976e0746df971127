/*
 * Maps each emitted folder listing to saved_apks rows that carry only file facts, with every app
 * detail null and loaded false.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The save folder's listing as saved_apks rows: each file with no app details read yet.
 */
class SavedApkListing(@JvmField val repository: ApkListRepository) {
    @JvmField
    val items: Flow<List<ListItem>> = repository.items.map { files ->
        files.map {
            val file = it as ApkFileInfo
            ListItem(
                file.uri, file.displayName, file.mimeType ?: "application/vnd.android.package-archive",
                file.lastModified, file.size, null, null, null, null, null, null, null, false,
            )
        }
    }
}
