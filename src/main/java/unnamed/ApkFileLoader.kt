package unnamed

class ApkFileLoader(
    private val store: ApkStore
) {
    /**
     * Suspends while the files are collected and returns only when that flow completes.
     */
    suspend fun loadFiles() {
        val repository = store.repository
        val fileUri = store.config.fileUri
        val dao = repository.database.savedApkDao
        val query = fe6.s(dao.db, arrayOf("saved_apks"), SavedApkQuery(dao, fileUri))
        val files = ot6.v(MappedFlow(query, 6))
        files.collect(SavedApkCollector(store, 1))
    }
}
