/*
 * A suspend block that runs every insert for toAdd, in list order, before any delete for toRemove.
 * An empty list simply skips its loop.
 */
package unnamed

/**
 * One write transaction over saved_apks: adds the rows of files new in the folder and removes
 * the rows of files gone from it.
 */
class DaoTransaction(
    private val dao: SavedApkDao,
    private val toAdd: List<ListItem>,
    private val toRemove: List<ListItem>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        for (item in toAdd) dao.insert(item)
        for (item in toRemove) dao.delete(item)
    }
}
