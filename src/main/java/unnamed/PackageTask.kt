/*
 * For each selected item, a PackageEntry is kept as it is, and a ListEntry or package-name string
 * is loaded through AppInfoLoader. Anything else is dropped, and the result keeps the input order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Turns the selected apps into their PackageEntry items, for saving (kind 6) or sharing (kind 7).
 * An app that is no longer installed is left out.
 */
class PackageTask(
    private val apps: List<*>,
    private val holder: PackageHolder,
    private val kind: Byte
) : suspend (CoroutineScope) -> List<PackageEntry> {

    override suspend fun invoke(scope: CoroutineScope): List<PackageEntry> {
        val loader = AppInfoLoader(holder.context.packageManager, holder.settings)
        val entries = ArrayList<PackageEntry>(apps.size)
        for (app in apps) {
            // Example: [entry, "pkg", 42] yields at most two items, the entry itself and pkg's
            // loaded info.
            val entry = when (app) {
                is PackageEntry -> app
                is ListEntry -> loader.loadAppInfo(app.packageName)
                is String -> loader.loadAppInfo(app)
                else -> null
            }
            if (entry != null) entries.add(entry)
        }
        return entries
    }
}
