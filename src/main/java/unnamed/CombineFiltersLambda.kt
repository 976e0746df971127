/*
 * A five-argument suspend function that rebuilds the visible app list from the latest apps,
 * filters and favourites.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Marks the favourite apps and keeps those that pass the installer and category filters (an
 * empty filter passes all) and, when set, the favourites-only filter.
 */
class CombineFiltersLambda(
    continuation: Continuation<Any?>?,
) : suspend (List<ListEntry>, Set<String>, Set<String>, Boolean, Set<String>) -> List<ListEntry> {
    /**
     * The favourite flag is set before filtering, so favoritesOnly tests the current favourites.
     * Category is compared by its string form: an entry whose category prints as "GAME" passes
     * only when "GAME" is in categories.
     */
    override suspend fun invoke(
        apps: List<ListEntry>,
        installers: Set<String>,
        categories: Set<String>,
        favoritesOnly: Boolean,
        favorites: Set<String>,
    ): List<ListEntry> =
        apps.map { it.copy(isFavorite = it.packageName in favorites) }
            .filter { installers.isEmpty() || it.installerPackageName in installers }
            .filter { categories.isEmpty() || it.category.toString() in categories }
            .filter { !favoritesOnly || it.isFavorite }
}
