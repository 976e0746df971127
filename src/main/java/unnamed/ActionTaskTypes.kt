/*
 * Defines the app-side values that ActionTask's kinds carry: an app paired with its result
 * callback, an analytics holder around the analytics client, a permission follow-up run as a
 * suspend action, and the three states of a search. WrappedCallback and PermissionTask forward
 * each call to the object they were built with.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// App types that ActionTask's app kinds use.

/** Kind 3: an app handed on together with the callback that receives its result. */
data class EntryFlow(@JvmField val entry: PackageEntry, @JvmField val callback: (Any?) -> Any?)

/** Forwards each value to sink. */
class WrappedCallback(private val sink: (Any?) -> Any?, private val kind: Byte) : (Any?) -> Any? {
    /**
     * Returns whatever sink returns, unchanged.
     */
    override fun invoke(value: Any?): Any? = sink(value)
}

/** Kind 4: an item chosen by its name. */
interface NamedItem {
    fun getName(): String?
}

/** The app's analytics: events go to the analytics client. */
class AnalyticsHolder(@JvmField val analytics: AppAnalytics)

class AppAnalytics(@JvmField val client: FirebaseAnalytics)

/** Kind 7: a permission and what to do once it is granted. */
interface PermissionChecker {
    fun isGranted(): Boolean

    suspend fun onGranted()
}

/** Runs the permission's follow-up once it is granted. */
class PermissionTask(
    private val checker: PermissionChecker,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs onGranted without checking isGranted, so whoever starts the task must already know
        // the permission is granted.
        checker.onGranted()
    }
}

/** Kind 16: the state of a search: its last result, the matching items and the status. */
class SearchState(
    @JvmField val resultState: MutableState<Any?>,
    @JvmField val items: MutableState<Any?>,
    @JvmField val status: MutableState<Any?>,
)

interface SearchResult

/**
 * EMPTY is a fresh Object, equal only to itself, so a status holding it can only mean a finished
 * search.
 */
object Collections2 {
    /** The status of a search that has finished. */
    @JvmField val EMPTY: Any = Any()
}
