/*
 * A suspend function that hands the app list and the three kind flags to the provider's scanner.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Keeps the installed apps of the kinds the settings show, loaded as list rows. */
class FilterAppsLambda(
    private val provider: InstalledAppsProvider,
    continuation: Continuation<Any?>?,
) : suspend (List<AppEntry>, Boolean, Boolean, Boolean) -> List<ListEntry> {
    /**
     * The flags go to the scanner in the order updated system, system, user, and its list is
     * returned as it comes.
     */
    override suspend fun invoke(apps: List<AppEntry>, updatedSystemApps: Boolean, systemApps: Boolean, userApps: Boolean): List<ListEntry> =
        provider.scanner.scan(apps, updatedSystemApps, systemApps, userApps)
}
