/*
 * Runs one of twenty-three small coroutine bodies, picked by `kind`, each reading its input from
 * `payload` and using `label` to tell a first start from a resumption. `invoke` calls `create` to
 * build a fresh instance that copies `kind` and `payload` and binds the completion, then runs its
 * first step with a `Unit` success result. Most bodies start one suspending call through
 * `runStep`, which passes this instance as the continuation. When that call resumes,
 * `invokeSuspend` runs again with `label` true and only checks or uses the result. Kind 13 writes
 * a task's terminal state into its registry under the task's lock, and kind 21 publishes license
 * data to a view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package unnamed

import branerex.apkextractor.R
import android.content.ClipData
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber

// Several suspend blocks share this class: `kind` selects the block, `payload` holds what the
// block works on and `label` is set once the block has been started.
class SuspendTask : SuspendLambdaBase, Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Set to true just before a body hands off its suspending step. A later entry into
     * `invokeSuspend` with true is therefore a resumption, which skips the setup and goes straight
     * to the delivered result.
     */
    @JvmField
    var label: Boolean = false

    /**
     * Read by both `invokeSuspend` and `create` to choose the body. `create` keeps the value,
     * except that any kind outside 0 to 21 becomes 22, which reaches the `else` body.
     */
    @JvmField
    val kind: Byte

    /**
     * Kept mutable because kind 9 stores its scope back here before every frame wait, and `create`
     * fills it in for that kind after construction.
     */
    @JvmField
    var payload: Any?

    constructor(payload: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        // The arity of 2 matches the `Function2` shape this class implements, with the scope as
        // receiver and the continuation as the last argument.
        this.kind = kind
        this.payload = payload
    }

    /**
     * Only `create` uses this constructor, for kind 9. `payload` starts null and is set right
     * after construction to the value handed to `create`.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 9
        payload = null
    }

    /**
     * Every body follows the same two-phase pattern. On entry, `getOrThrow` rethrows a failure
     * delivered to this continuation, so an exception from the suspended step comes out of the
     * matching branch instead of being lost.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? { return when (kind.toInt()) {
        0 -> {
            // On resumption the `if` expression yields the resumed value, and that value becomes
            // this branch's result instead of `Unit`.
            if (label) {
                result.getOrThrow()
            } else {
                // Calling `getOrThrow` even on a first start makes a failed start result throw
                // before any work or state change.
                result.getOrThrow()
                val source = payload as SuspendingWork
                label = true
                // The branch's value is whatever source.run returns, including COROUTINE_SUSPENDED.
                // It is not replaced with Unit.
                runStep { source.run() }
            }
        }
        1 -> {
            val node = payload as DebugIndicationNode
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // Three counters start at zero for each run and are shared only with this
                // collector, so repeated runs do not carry counts over.
                val first = IntRef()
                val second = IntRef()
                val third = IntRef()
                val flow = node.interactionSource.interactions
                val collector = DebugIndicationCollector(first, second, third, node)
                label = true
                // `collect` returns only when the interaction flow completes, so in practice this
                // body stays suspended while interactions keep arriving.
                if (runStep { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        2 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val source = payload as Flow<*>
                label = true
                // The no-argument `collect` drains the flow and discards every item, so only the
                // side effects inside the flow matter here.
                if (runStep { source.collect() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        3 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val source = payload as Mutex
                label = true
                // Passes no owner token to `lock`. The body finishes as soon as the mutex is held
                // and does not release it here.
                if (runStep { source.lock(null) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        4 -> {
            val value: Any?
            if (label) {
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                // `firstOrNull` takes the first `Preferences` snapshot the data store emits, or
                // null if the flow completes without emitting one.
                val flow = (payload as PreferencesOwner).dataStore.data
                label = true
                value = runStep { flow.firstOrNull() }
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // A null item maps to MapsKt.emptyMap instead of a value from asMap().
            val item = value as Preferences?
            if (item != null) item.asMap() else emptyMap<Preferences.Key<*>, Any>()
        }
        5 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // Animates the owner's state to 0 using a spring with stiffness 400, which stops
                // once the value is within 0.5 of the target.
                val animatable = (payload as AnimationStateOwner).state
                val target = 0.0f
                val spec = spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                label = true
                if (runStep { animatable.animateTo(target, spec, true) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
        6 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as ScopedWork
                label = true
                // `withContext` moves `owner.run` onto the default dispatcher with a new child
                // scope and suspends this body until that block and its children complete.
                if (runStep { withContext(Dispatchers.Default) { owner.run(this) } } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        7 -> {
            val owner = payload as SnapshotChangeObserver
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // `snapshotFlow` re-reads `owner.read()` whenever snapshot state it touched
                // changes and emits only values that differ from the last one. `collectLatest`
                // then cancels an unfinished `onChange` when a newer value arrives.
                val flow = snapshotFlow { owner.read() }
                label = true
                if (runStep { flow.collectLatest { owner.onChange(it) } } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        8 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as ScopedWork
                label = true
                // The return of CoroutineScopeKt.coroutineScope is passed through as the branch's value. On resumption the
                // resumed value is returned.
                runStep { coroutineScope { owner.run(this) } }
            }
        }
        9 -> {
            val scope: CoroutineScope
            if (label) {
                // On resumption the scope is read back from `payload`, where the loop stored it
                // before suspending.
                scope = payload as CoroutineScope
                result.getOrThrow()
            } else {
                result.getOrThrow()
                scope = payload as CoroutineScope
            }
            // Runs once per frame for as long as the scope stays active.
            while (scope.coroutineContext.isActive) {
                // The frame callback ignores the frame time. Each iteration only waits for the
                // next frame, and the loop re-checks `isActive` after each one.
                val onFrame = { _: Long -> }
                // The scope is written to `payload` before every suspension because this
                // instance's locals do not survive the return of `COROUTINE_SUSPENDED`.
                payload = scope
                label = true
                if (runStep { withFrameNanos(onFrame) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        10 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val animatable = (payload as AnimatableOwner).animatable
                val target = 0.0f
                label = true
                // `snapTo` sets the value to 0 at once, with no animation, cancelling any
                // animation still running on that animatable.
                if (runStep { animatable.snapTo(target) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        11 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as SuspendingWork
                label = true
                // Same flow as kind 0, except that the branch finishes with `Unit` rather than
                // passing the work's value on.
                if (runStep { owner.run() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        12 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as SuspendingWork
                label = true
                if (runStep { owner.run() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        13 -> {
            val task = payload as TaskController
            // A null scope marks a resumption. Only a fresh start builds a `TaskScope` and logs
            // that the block started.
            val scope = if (label) {
                null
            } else {
                result.getOrThrow()
                TaskScope(task)
            }
            try {
                try {
                    val value: Any?
                    if (scope == null) {
                        value = result.getOrThrow()
                    } else {
                        val log = Timber.Forest
                        log.tag("TaskEngine")
                        log.d("Task " + task.id + " started running block")
                        val block = task.block
                        label = true
                        // The task's block is called directly with this instance as its
                        // continuation, so a suspended block resumes here with `label` true and
                        // its value arrives through `result`.
                        value = (block as Function2<TaskScope, Continuation<Any?>, Any?>).invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    val taskResult = value as TaskResult
                    // `ensureActive` throws `CancellationException` if this coroutine was
                    // cancelled while or after the block ran. A result arriving after cancellation
                    // then takes the cancellation path and is not recorded as success.
                    context.ensureActive()
                    // Holding `task.lock` and checking for `RUNNING` means only the first outcome
                    // for a task writes a terminal state. Later paths see `FINISHED` and skip the
                    // registry write.
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            val id = task.id
                            val states = task.registry.states
                            // A state that has already finished or was cancelled is left as it is.
                            do {
                                // This is a copy-on-write update. The loop reads the current map,
                                // builds a new one with this id replaced, and retries if another
                                // writer swapped the map meanwhile. For example, with `{1:
                                // running, 2: running}` and id 2, it publishes a copy holding `2:
                                // succeeded`. If the id is absent, the map is left unchanged.
                                val current = states.value
                                var next = current
                                val state = next[id]
                                if (state != null && state !is CompletedState && state != CancelledState) {
                                    val succeeded = SucceededState(taskResult)
                                    next = if (next.isEmpty()) {
                                        Collections.singletonMap(id, succeeded)
                                    } else {
                                        LinkedHashMap(next).apply { put(id, succeeded) }
                                    }
                                }
                            } while (!states.compareAndSet(current, next))
                            task.status = TaskStatus.FINISHED
                            val log = Timber.Forest
                            log.tag("TaskEngine")
                            log.d("Task " + task.id + " completed successfully")
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is logged and recorded before being rethrown.
                    val log = Timber.Forest
                    log.tag("TaskEngine")
                    log.d("Task " + task.id + " was cancelled during execution")
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            val id = task.id
                            val states = task.registry.states
                            do {
                                val current = states.value
                                var next = current
                                val state = next[id]
                                // A completed state stays as it is. If the state is already
                                // `CancelledState`, `next` stays equal to `current`, so the
                                // compare-and-set succeeds without a change.
                                if (state != null && state !is CompletedState) {
                                    val cancelled = CancelledState
                                    if (state != cancelled) {
                                        next = if (next.isEmpty()) {
                                            Collections.singletonMap(id, cancelled)
                                        } else {
                                            LinkedHashMap(next).apply { put(id, cancelled) }
                                        }
                                    }
                                }
                            } while (!states.compareAndSet(current, next))
                            task.status = TaskStatus.FINISHED
                        }
                    }
                    // The cancellation is rethrown so it keeps propagating to the parent job after
                    // the registry shows the task as cancelled.
                    throw e
                } catch (e: TaskException) {
                    // A `TaskException` carries a domain error whose `describe()` text is logged.
                    // The error itself is stored as `FailedState`, and the exception is not
                    // rethrown, so this coroutine completes normally.
                    val log = Timber.Forest
                    log.tag("TaskEngine")
                    val taskId = task.id
                    val message = e.error.describe()
                    log.e(e, "Task " + taskId + " failed with domain error: " + message)
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            val id = task.id
                            val states = task.registry.states
                            do {
                                val current = states.value
                                var next = current
                                val state = next[id]
                                if (state != null && state !is CompletedState && state != CancelledState) {
                                    val failed = FailedState(e.error)
                                    next = if (next.isEmpty()) {
                                        Collections.singletonMap(id, failed)
                                    } else {
                                        LinkedHashMap(next).apply { put(id, failed) }
                                    }
                                }
                            } while (!states.compareAndSet(current, next))
                            task.status = TaskStatus.FINISHED
                        }
                    }
                } catch (e: Exception) {
                    // Any other `Exception` is recorded through `registry.update` as
                    // `UnexpectedTaskFailure` and then swallowed, just like a domain error.
                    val log = Timber.Forest
                    log.tag("TaskEngine")
                    log.e(e, "Task " + task.id + " failed with unexpected exception")
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            task.registry.update(task.id, UnexpectedTaskFailure(e))
                            task.status = TaskStatus.FINISHED
                        }
                    }
                }
            } catch (e: Throwable) {
                // Anything that escapes the inner handlers, such as the rethrown cancellation or
                // an `Error`, still leaves the task `FINISHED` before it propagates.
                synchronized(task.lock) {
                    task.status = TaskStatus.FINISHED
                }
                throw e
            }
            // Once any handled path finishes, the status ends as `FINISHED`, even when a guarded
            // block above skipped its write.
            synchronized(task.lock) {
                task.status = TaskStatus.FINISHED
            }
            Unit
        }
        14 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as ScopedWork
                label = true
                if (runStep { coroutineScope { owner.run(this) } } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        15 -> {
            // The cut runs only on its first entry. A resumption just checks the result.
            val manager = payload as TextCutManager
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                var cut: AnnotatedString? = null
                // The cut happens only for a non-empty selection in an editable field. Otherwise
                // `cut` stays null and the clipboard is left alone.
                if (!manager.value.selection.collapsed && manager.editable) {
                    cut = manager.value.getSelectedText()
                    // Passing the full text length as the character limit returns all of the text
                    // before the selection, and likewise all of the text after it on the next
                    // line.
                    val before = manager.value.getTextBeforeSelection(manager.value.annotatedString.text.length)
                    val after = manager.value.getTextAfterSelection(manager.value.annotatedString.text.length)
                    val builder = AnnotatedString.Builder(before)
                    builder.append(after)
                    val text = builder.toAnnotatedString()
                    // The caret lands where the selection began. For "hello world" with selection
                    // 6 to 11, the new text is "hello " with the caret at 6.
                    val start = manager.value.selection.min
                    val value = TextFieldValue(text, TextRange(start, start))
                    manager.onValueChange(value)
                    // Selection handles are hidden, and `forceNextSnapshot` is set after the edit
                    // is pushed through `onValueChange`.
                    manager.handlesVisible = false
                    manager.forceNextSnapshot = true
                }
                if (cut != null) {
                    val clipboard = manager.clipboardManager
                    if (clipboard != null) {
                        // The clip is stored as plain text with the label "plain text". Nothing is
                        // copied when no clipboard manager is available.
                        val entry = ClipEntry(ClipData.newPlainText("plain text", cut))
                        label = true
                        clipboard.setClip(entry)
                    }
                }
            }
            Unit
        }
        16 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // The payload is a suspend function that takes only a continuation. Passing this
                // instance makes its suspension resume this body.
                val owner = payload as Function1<Continuation<Any?>, Any?>
                label = true
                if (owner.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        17 -> {
            if (label) {
                result.getOrThrow()
                Unit
            } else {
                result.getOrThrow()
                val owner = payload as SharedFlowWatcher
                label = true
                // `flag` is one reference created per collection and handed to every `onValue`
                // call, so the watcher can keep state across items.
                val flag = Ref.ObjectRef<Any?>()
                // The collection of a shared flow never returns, so its value is not checked. This
                // branch always reports suspension and finishes with Unit when resumed.
                runStep { owner.source.collect { owner.onValue(it, flag) } }
                COROUTINE_SUSPENDED
            }
        }
        18 -> {
            val owner = payload as SharedFlowWatcher
            if (label) {
                result.getOrThrow()
                Unit
            } else {
                result.getOrThrow()
                // `holder` is a counter that starts at zero and is shared by every `onValue` call
                // during this collection. Like kind 17, this body reports suspension on its first
                // start.
                val holder = IntRef()
                val target = owner.source
                label = true
                runStep { target.collect { owner.onValue(it, holder) } }
                COROUTINE_SUSPENDED
            }
        }
        19 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as SuspendingWork
                label = true
                if (runStep { owner.run() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        // Kind 20 shares the run-and-finish flow of kinds 11, 12 and 19, but lives in
        // `awaitPayload`.
        20 -> awaitPayload(result)
        21 -> loadLicenses(result)
        else -> {
            // The fallback body collects the watcher's flow and passes each item to `onValue` with
            // no extra state argument.
            val owner = payload as FlowWatcher
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val flow = owner.source
                label = true
                if (runStep { flow.collect { owner.onValue(it, null) } } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
    } }

    /**
     * A new instance is built per start, so this object works as a reusable factory. The cast of
     * `payload` here throws `ClassCastException` at creation if the payload does not match the
     * kind. `value` is only used by kind 9.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val cont = completion as Continuation<Any?>
        // Kinds 0 to 21 are rebuilt with their own number. Any other number maps to 22, which
        // `invokeSuspend` routes to its `else` body.
        return when (kind.toInt()) {
            0 -> SuspendTask(payload as SuspendingWork, cont, 0)
            1 -> SuspendTask(payload as DebugIndicationNode, cont, 1)
            2 -> SuspendTask(payload as Flow<*>, cont, 2)
            3 -> SuspendTask(payload as Mutex, cont, 3)
            4 -> SuspendTask(payload as PreferencesOwner, cont, 4)
            5 -> SuspendTask(payload as AnimationStateOwner, cont, 5)
            6 -> SuspendTask(payload as ScopedWork, cont, 6)
            7 -> SuspendTask(payload as SnapshotChangeObserver, cont, 7)
            8 -> SuspendTask(payload as ScopedWork, cont, 8)
            9 -> {
                val task = SuspendTask(2, cont)
                task.payload = value
                task
            }
            10 -> SuspendTask(payload as AnimatableOwner, cont, 10)
            11 -> SuspendTask(payload as SuspendingWork, cont, 11)
            12 -> SuspendTask(payload as SuspendingWork, cont, 12)
            13 -> SuspendTask(payload as TaskController, cont, 13)
            14 -> SuspendTask(payload as ScopedWork, cont, 14)
            15 -> SuspendTask(payload as TextCutManager, cont, 15)
            16 -> SuspendTask(payload as Function1<*, *>, cont, 16)
            17 -> SuspendTask(payload as SharedFlowWatcher, cont, 17)
            18 -> SuspendTask(payload as SharedFlowWatcher, cont, 18)
            19 -> SuspendTask(payload as SuspendingWork, cont, 19)
            20 -> SuspendTask(payload as SuspendingWork, cont, 20)
            21 -> SuspendTask(payload as LicensesViewModel, cont, 21)
            else -> SuspendTask(payload as FlowWatcher, cont, 22)
        }
    }

    /**
     * The first step runs synchronously on the caller's thread, and its return is either the
     * body's value or `COROUTINE_SUSPENDED`.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as SuspendTask).invokeSuspend(Result.success(Unit))

    /**
     * The value of `source.run()` is discarded. The caller gets `Unit` whether the work finished
     * at once or after resuming.
     */
    private fun awaitPayload(result: Result<Any?>): Any? {
        if (label) {
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val source = payload as SuspendingWork
            label = true
            if (runStep { source.run() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    // Starts step with this block as its continuation: returns COROUTINE_SUSPENDED or its value.
    private fun runStep(step: suspend () -> Any?): Any? = step.startCoroutineUninterceptedOrReturn(this)

    // Loads the license list on the view model's dispatcher and publishes it, or an error message.
    private fun loadLicenses(result: Result<Any?>): Any? {
        val viewModel = payload as LicensesViewModel
        // The `try` wraps both phases, so an `IOException` from the loader is caught here whether
        // it is thrown directly or delivered later through `result` on resumption.
        try {
            val value: Any?
            if (label) {
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                // The loader is built from the application and called inside the view model's I/O
                // dispatcher, so this body's own thread does no file work.
                val block = LicenseListLoader(viewModel.application)
                label = true
                value = (suspend { withContext(viewModel.ioDispatcher) { block() } } as Function1<Continuation<Any?>, Any?>).invoke(this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // The loaded value must be an `ArrayList`. `requireNonNull` throws
            // `NullPointerException` for a null list, and that exception is not caught here.
            val list = value as ArrayList<*>
            viewModel.uiState.value = LicensesLoaded(Objects.requireNonNull(list))
        } catch (e: IOException) {
            var message = e.message
            // An `IOException` without a message falls back to the localized no-licenses string,
            // so the error state always carries text. Other exception types propagate.
            if (message == null) {
                message = viewModel.application.getString(R.string.no_licenses_available)
            }
            viewModel.uiState.value = LicensesError(message)
        }
        return Unit
    }
}
