/*
 * Re-runs a Room query whenever the saved_apks table changes, using the DAO and configured file
 * URI; consecutive equal results are dropped and each new one goes to a StateWorker.
 */
package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ApkFileLoader(
    private val store: ApkStore
) {
    suspend fun loadFiles() {
        val repository = store.repository
        val fileUri = store.config.fileUri
        val dao = repository.database.apkDao()
        val query = createFlow(dao.database, false, arrayOf("saved_apks"), TaggedFunction(dao, fileUri))
        val files = MappedFlow(query, 6).distinctUntilChanged()
        files.collect(StateWorker(store, 1))
    }
}
