/*
 * Implements five coroutine bodies for ApkInstallerViewModel in one suspend-lambda class, chosen
 * by kind. Kinds 0 and 1 set the loading flag from a captured started value, and kind 3 collects
 * the view model's events. Kind 2 builds the app list pipeline, chaining combine stages for
 * app-type filters, narrowing filters, sorting and a debounced search, then collects AppListState
 * values into a ViewModelStateCollector. Kind 4 reloads packages on Dispatchers.IO. Every copy
 * shares the same view model; create binds a copy to a continuation before invokeSuspend runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

// kind selects which of the coroutine bodies merged into this class runs
class LoadingCoroutine(
    val kind: Byte,
    val viewModel: ApkInstallerViewModel,
    completion: Continuation<Any?>?,
    var started: Boolean,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Used for the resumable kinds, which always begin with started false.
     */
    constructor(
        viewModel: ApkInstallerViewModel,
        completion: Continuation<Any?>?,
        kind: Byte
    ): this(kind, viewModel, completion, false)

    /**
     * For kinds 2 to 4, started marks a resume: false runs the body from the top, and true means
     * a suspended call has returned, so only its failure is rethrown.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0.toByte() -> {
                result.getOrThrow()
                // For kinds 0 and 1, started is a captured flag that create copies over, not a
                // resume marker. Neither body suspends.
                if (!started) viewModel.setLoading(false)
                return Unit
            }

            1.toByte() -> {
                result.getOrThrow()
                // Kind 1 only turns loading on when its captured flag is true; with false it does
                // nothing.
                if (started) viewModel.setLoading(true)
                return Unit
            }

            2.toByte() -> {
                if (started) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val appListProvider = viewModel.appListProvider
                val searchQuery = viewModel.searchQuery
                val settings = appListProvider.settings
                // combine emits once every source has emitted, then again whenever any source
                // changes, so a changed settings switch re-filters the installed apps.
                val filteredApps = combine(
                        appListProvider.packageSource.installedApps,
                        settings.updatedSystemApps,
                        settings.systemApps,
                        settings.userApps,
                    FilterAppsLambda(appListProvider, null),
                )
                // Narrows the filtered list by installer, category, the favorites-only switch and
                // the favorites set.
                val narrowedApps = combine(
                        filteredApps,
                        settings.installerFilter,
                        settings.categoryFilter,
                        settings.favoritesOnly,
                        settings.favorites,
                    CombineFiltersLambda(null),
                )
                // Reorders the narrowed list by sort order, favorites-first and direction whenever
                // any of them changes.
                val sortedApps = combine(
                        narrowedApps,
                        settings.sortOrder,
                        settings.sortFavoritesFirst,
                        settings.sortAscending,
                    SortAppsLambda(5, null),
                )
                // Search input is debounced by 500 ms before it is applied to the list
                val debouncedQuery = FlowTiming.debounce(
                    searchQuery,
                    FlowTiming.toDuration(500, DurationUnit.MILLISECONDS)
                )
                val searchFilter = SearchFilterLambda(3, null, 1.toByte())
                // Re-runs the search filter whenever either the debounced query or the sorted list
                // emits.
                val searchedApps = combine(debouncedQuery, sortedApps, searchFilter)
                // flowOn moves all upstream work (combining, filtering, sorting, searching) to
                // Dispatchers.IO, while collection stays on the caller's context.
                val appsFlow = searchedApps.map { AppListState(it) }.flowOn(Dispatchers.IO)
                val collector = ViewModelStateCollector(viewModel, 0.toByte())
                started = true
                if (appsFlow.collectWith(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            3.toByte() -> {
                if (started) {
                    result.getOrThrow()
                    // Collecting this flow never completes normally
                    throw KotlinNothingValueException()
                }
                result.getOrThrow()
                val events = viewModel.events
                // Events use collector kind 1, while the app list above uses kind 0.
                val collector = ViewModelStateCollector(viewModel, 1.toByte())
                started = true
                if (events.source.collectWith(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                throw KotlinNothingValueException()
            }

            else -> {
                if (started) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                val storage = viewModel.appListProvider
                started = true
                val store = storage.packageSource
                // ReloadPackagesTask kind 3 runs on the IO dispatcher. When it suspends, the later
                // resume ends this body with Unit.
                if (ContextSwitch.withContext(Dispatchers.IO, ReloadPackagesTask(store, null, 3.toByte()), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

    /**
     * Kinds 0 and 1 carry the current started value into the copy. Kinds 2 to 4 start with
     * started false. Any kind above 3 maps to 4.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0.toByte() -> LoadingCoroutine(0.toByte(), viewModel, continuation, started)
            1.toByte() -> LoadingCoroutine(1.toByte(), viewModel, continuation, started)
            2.toByte() -> LoadingCoroutine(viewModel, continuation, 2.toByte())
            3.toByte() -> LoadingCoroutine(viewModel, continuation, 3.toByte())
            else -> LoadingCoroutine(viewModel, continuation, 4.toByte())
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The scope is passed as value, which create ignores.
        val coroutine = create(scope, completion) as LoadingCoroutine
        return when (kind) {
            // Kinds 0 and 1 report Unit whatever the body returned.
            0.toByte(), 1.toByte() -> {
                coroutine.invokeSuspend(Result.success(Unit))
                Unit
            }

            else -> coroutine.invokeSuspend(Result.success(Unit))
        }
    }
}
