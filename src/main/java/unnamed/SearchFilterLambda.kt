/*
 * Filters the app list by the search text and returns the input list itself when the trimmed text
 * is empty.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Keeps the apps whose label or package name contains the search text (any case); blank keeps all. */
class SearchFilterLambda(
    private val arity: Int,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (String, List<ListEntry>) -> List<ListEntry> {
    override suspend fun invoke(query: String, apps: List<ListEntry>): List<ListEntry> {
        // Because of trimming, "  " keeps every app and " cam " matches the same apps as "cam".
        val text = query.trim()
        if (text.isEmpty()) return apps
        return apps.filter { it.label.contains(text, ignoreCase = true) || it.packageName.contains(text, ignoreCase = true) }
    }
}
