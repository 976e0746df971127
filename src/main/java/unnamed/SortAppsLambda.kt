/*
 * Builds a new list sorted by SortOrder.comparator. sortedWith is stable, so entries that compare
 * equal keep their input order.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Sorts the list by the chosen order, favourites first when set; not ascending reverses it. */
class SortAppsLambda(
    private val arity: Int,
    continuation: Continuation<Any?>?,
) : suspend (List<ListEntry>, SortOrder, Boolean, Boolean) -> List<ListEntry> {
    override suspend fun invoke(apps: List<ListEntry>, order: SortOrder, favoritesFirst: Boolean, ascending: Boolean): List<ListEntry> {
        val sorted = apps.sortedWith(order.comparator(favoritesFirst))
        // For descending order, asReversed returns a reversed view over sorted instead of a copy,
        // so no second list is built.
        return if (ascending) sorted else sorted.asReversed()
    }
}
