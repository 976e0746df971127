/*
 * Small coroutine bodies, each keeping its inputs in constructor fields and exposing one suspend
 * method that a caller runs in its own scope. Between them they forward view-model events to an
 * event collector, launch only the newest item from a channel, load package details on the IO
 * dispatcher, tie work to a lifecycle state, and reduce app entries to installed packages before
 * sorting them.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

class InstalledAppsLoader(
    private val viewModel: ApkInstallerViewModel,
    private val context: Context,
    private val onEvent: (Any?) -> Unit,
    private val resources: Resources,
    private val onMessage: (Any?) -> Unit,
    private val callback: MutableState<Any?>
) {
    // Collects the view model's events forever; never returns normally
    suspend fun collectEvents(): Nothing =
        viewModel.uiEvents.collect(InstallerEventCollector(context, onEvent, resources, onMessage, callback))
}

class LatestItemLauncher(
    private val channel: ReceiveChannel<Any?>,
    private val animatable: Animatable<Any?, AnimationVector>,
    private val animationSpec: State<AnimationSpec<Any?>>,
    private val listener: State<((Any?) -> Unit)?>
) {
    /**
     * Each received item starts a coroutine in the caller's scope; with three items queued, the
     * first is received, the inner loop drains the other two, and only the third is launched.
     */
    suspend fun run(scope: CoroutineScope) {
        for (item in channel) {
            // Skip ahead to the newest queued item, if there is one
            var latest = item
            // tryReceive fails on an empty or closed channel, so getOrNull gives null and the loop
            // breaks, keeping the last item taken.
            while (true) latest = channel.tryReceive().getOrNull() ?: break
            scope.launch(block = HandleItemTask(latest, animatable, animationSpec, listener, null, 1))
        }
    }
}

class ResultLoader(
    private val model: ApkDetailsViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // The lookup runs on the IO dispatcher as a child of the given scope; if it fails, await
        // rethrows and the state is left unchanged.
        val deferred = scope.async(Dispatchers.IO, block = PackageNameLoader(model))
        val state = model.appState
        state.update { AppDetailsUiState(deferred.await() as PackageEntry?, false) }
    }
}

class LifecycleRepeater(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit
) {
    /**
     * Suspends until cancelled or resumed through the continuation held by the observer, and
     * returns at once if the lifecycle is already destroyed.
     */
    suspend fun run() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Ref holders let the observer publish its launched job, and let the finally block reach
        // both objects after the suspension ends.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleObserver?>()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val startEvent = Lifecycle.Event.upTo(state)
                val stopEvent = Lifecycle.Event.downFrom(state)
                val mutex = Mutex()
                // Starts the block on startEvent and cancels it on stopEvent
                val workObserver = RepeatingWorkObserver(startEvent, launchedJob, scope, stopEvent, continuation, mutex, block)
                observer.element = workObserver
                lifecycle.addObserver(workObserver)
            }
        } finally {
            // This also runs on cancellation, so any running block is cancelled and the observer
            // is removed from the lifecycle.
            launchedJob.element?.cancel(null)
            observer.element?.let { lifecycle.removeObserver(it) }
        }
    }
}

class InstalledAppsFilter(
    private val apps: List<Any?>,
    private val repository: AppScanEnvironment
) {
    suspend fun loadAppInfos(): AppListState {
        val candidates = IconResolver.filterByType(apps, true, false, true)
        val installed = ArrayList<Any?>()
        for (item in candidates) {
            val entry = item as AppEntry
            val contextHolder = repository.contextHolder
            val packageName = entry.packageName
            val packageManager = contextHolder.context.packageManager
            // A package counts as installed when its info can be looked up
            val isInstalled = try {
                PackageUtils.getPackageInfo(packageManager, packageName)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (isInstalled) {
                installed.add(item)
            }
        }
        // requireNonNull throws if the repository's package manager is null, and null results from
        // the mapping are dropped.
        val mapped = AppListHelpers.loadAppInfos(PackageManagerHolder(Objects.requireNonNull(repository.packageManager)), installed).filterNotNull()
        val sortOrder = SortOrder.byId[0] as SortOrder
        return AppListState(CollectionOps.sortedWith(mapped, sortOrder.comparator(true)))
    }
}
