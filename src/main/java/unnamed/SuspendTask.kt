@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import branerex.apkextractor.R
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Several suspend blocks share this class: `kind` selects the block, `payload` holds what the
// block works on and `label` is set once the block has been started.
class SuspendTask : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * false until the block first reaches its suspending call. It decides whether invokeSuspend
     * starts the work or resumes it.
     */
    @JvmField
    var label: Boolean = false

    /**
     * Fixed at construction and copied by create. Values above 21 all fall to the last branch.
     */
    @JvmField
    val kind: Byte

    @JvmField
    var payload: Any?

    constructor(payload: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Used only for kind 9. The payload stays null until create fills it with the receiver scope.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 9
        payload = null
    }

    /**
     * Each branch has the same shape. On first entry getOrThrow rethrows a failure passed in, and
     * label is set before the suspending call. A resumption therefore takes the label branch,
     * which only rethrows or returns the resumed value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (kind.toInt()) {
        0 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val source = payload as gx
                label = true
                // The branch's value is whatever source.b returns, including COROUTINE_SUSPENDED.
                // It is not replaced with Unit.
                source.b(this)
            }
        }
        1 -> {
            val node = payload as n01
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val first = cf4()
                val second = cf4()
                val third = cf4()
                val flow = node.G.a()
                val collector = `as`(first, second, third, node, 3)
                label = true
                if (flow.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        2 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val source = payload as br1
                label = true
                if (source.b(yq3.s, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        3 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val source = payload as pt1
                label = true
                if (hs5.m(source, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        4 -> {
            val value: Any?
            if (label) {
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                val flow = (payload as cg2).c.b()
                label = true
                // value is either the result of a direct return or the value delivered on
                // resumption. Both go through the same mapping below.
                value = hs5.E(flow, this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // A null item maps to ig1.s instead of a value from a().
            val item = value as gh3?
            if (item != null) item.a() else ig1.s
        }
        5 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val animatable = (payload as q73).u as jj
                val target = 0.0f
                val spec = av0.M(0.0f, 400.0f, 0.5f, 1)
                label = true
                if (cd3.j(animatable, target, spec, true, null, this, 8) === COROUTINE_SUSPENDED) {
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
                val owner = payload as h23
                label = true
                if (ri6.f0(m91.a, w50(owner, null, 3), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        7 -> {
            val owner = payload as o83
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val flow = un3.M(cu2(owner, 4))
                val action = ex(owner, null, 5)
                label = true
                if (qe2.l(flow, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        8 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val channel = (payload as we3).g
                label = true
                // The return of qe2.q is passed through as the branch's value. On resumption the
                // resumed value is returned.
                qe2.q(vq1(channel, null, 13), this)
            }
        }
        9 -> {
            val scope: CoroutineScope
            if (label) {
                // On resumption the scope comes back from payload, where it was stored before
                // suspending.
                scope = payload as CoroutineScope
                result.getOrThrow()
            } else {
                result.getOrThrow()
                scope = payload as CoroutineScope
            }
            // Runs once per frame for as long as the scope stays active.
            while (ot6.L(scope.coroutineContext)) {
                val onFrame = ra3(23)
                // The scope is stored in payload before each suspension so the next resumption can
                // read it back.
                payload = scope
                label = true
                // The loop condition is rechecked after every resumption. Once the scope is no
                // longer active the branch ends with Unit.
                if (sw5.l(context).c(this, onFrame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        10 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val animatable = (payload as mf).N
                val target = 0.0f
                label = true
                if (animatable.f(this, target) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        11 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as xx2
                label = true
                xx2.y
                if (owner.f(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        12 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as gs4
                label = true
                if (owner.h1(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        13 -> {
            val task = payload as EngineTask
            // scope is null only on resumption, which marks that the block has already been
            // started. On first entry a fresh TaskScope wraps the task.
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
                        val log = zm5.a
                        log.i("TaskEngine")
                        log.a("Task " + task.id + " started running block")
                        val block = task.block
                        // label must be set before invoking the block. A resumption skips straight
                        // to reading the block's value and never runs the block twice.
                        label = true
                        value = block.invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    val taskResult = value as TaskResult
                    ot6.x(context)
                    // Every outcome path writes a state only while status is RUNNING and then sets
                    // FINISHED under the same lock. This lets only the first outcome for a task be
                    // recorded.
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            val id = task.id
                            val states = task.store.states
                            // A state that has already finished or was cancelled is left as it is.
                            do {
                                // Copy-on-write retry loop. If another writer replaces the map
                                // between reading and compareAndSet, the map is reread and the
                                // change is rebuilt. When nothing needs changing, next stays
                                // current and the loop ends once the map is unchanged.
                                val current = states.value
                                var next = current
                                val state = next[id]
                                if (state != null && state !is CompletedState && state != CancelledState) {
                                    val succeeded = SucceededState(taskResult)
                                    next = if (next.isEmpty()) {
                                        Collections.singletonMap(id, succeeded)
                                    } else {
                                        // A new map is built instead of mutating the current one,
                                        // so holders of the previous map never see it change.
                                        LinkedHashMap(next).apply { put(id, succeeded) }
                                    }
                                }
                            } while (!states.compareAndSet(current, next))
                            task.status = TaskStatus.FINISHED
                            val log = zm5.a
                            log.i("TaskEngine")
                            log.a("Task " + task.id + " completed successfully")
                        }
                    }
                } catch (e: CancellationException) {
                    val log = zm5.a
                    log.i("TaskEngine")
                    log.a("Task " + task.id + " was cancelled during execution")
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            val id = task.id
                            val states = task.store.states
                            do {
                                val current = states.value
                                var next = current
                                val state = next[id]
                                // Unlike success and failure, cancellation overwrites any state
                                // that is not completed. An existing CancelledState is left as it
                                // is.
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
                    // The CancellationException is rethrown after recording so cancellation still
                    // reaches the caller. The outer Throwable handler sees it on the way out.
                    throw e
                } catch (e: TaskException) {
                    // This clause sits after CancellationException and before the general
                    // Exception clause. A TaskException therefore records its own error as
                    // FailedState rather than the generic failure.
                    val log = zm5.a
                    log.i("TaskEngine")
                    val taskId = task.id
                    val message = e.error.describe()
                    log.g(e, "Task " + taskId + " failed with domain error: " + message)
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            val id = task.id
                            val states = task.store.states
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
                    // Any other Exception is logged and recorded, then swallowed, so the coroutine
                    // still completes with Unit.
                    val log = zm5.a
                    log.i("TaskEngine")
                    log.b(e, "Task " + task.id + " failed with unexpected exception")
                    synchronized(task.lock) {
                        if (task.status == TaskStatus.RUNNING) {
                            task.store.update(task.id, uh4(e, 17))
                            task.status = TaskStatus.FINISHED
                        }
                    }
                }
            } catch (e: Throwable) {
                // Errors and rethrown cancellations pass through here. Status is forced to
                // FINISHED whatever it was, then the throwable propagates.
                synchronized(task.lock) {
                    task.status = TaskStatus.FINISHED
                }
                throw e
            }
            // Reached after success or a handled failure. FINISHED is set even when status was not
            // RUNNING at the earlier checks.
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
                val owner = payload as qw0
                label = true
                if (qe2.q(b0(owner, null, 4), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        15 -> {
            val manager = payload as kj5
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // cut stays null unless both conditions hold, so the clipboard is written only
                // after the text has been changed.
                var cut: vj? = null
                if (!pk5.c(manager.l().b) && manager.h()) {
                    cut = fd3.n(manager.l())
                    val before = fd3.p(manager.l(), manager.l().a.t.length)
                    val after = fd3.o(manager.l(), manager.l().a.t.length)
                    val builder = tj(before)
                    builder.a(after)
                    val text = builder.c()
                    val start = pk5.f(manager.l().b)
                    val value = kj5.b(text, xe3.c(start, start))
                    // The new value is applied before the clipboard write, so it stays in place
                    // even if that write fails.
                    manager.c.G(value)
                    manager.r(x22.None)
                    manager.a.e = true
                }
                if (cut != null) {
                    val clipboard = manager.g
                    if (clipboard != null) {
                        val entry = m93.R(cut)
                        // label is set only on the clipboard path. The call's result is not
                        // checked and the branch ends with Unit.
                        label = true
                        (clipboard as jb).a(entry)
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
                val owner = payload as dx1
                label = true
                if (owner.G(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        17 -> {
            if (label) {
                result.getOrThrow()
                Unit
            } else {
                result.getOrThrow()
                val owner = payload as s03
                label = true
                val flag = bh3()
                // The value returned by w05.l is not checked. This branch always reports
                // suspension and finishes with Unit when resumed.
                w05.l(owner.a.a, or(flag, owner, 4), this)
                COROUTINE_SUSPENDED
            }
        }
        18 -> {
            val owner = payload as wm5
            if (label) {
                result.getOrThrow()
                Unit
            } else {
                result.getOrThrow()
                val holder = cf4()
                val target = owner.G.a
                val callback = or(holder, owner, 9)
                label = true
                // As in kind 17, suspension is reported without checking the call's result.
                w05.l(target, callback, this)
                COROUTINE_SUSPENDED
            }
        }
        19 -> {
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val owner = payload as by0
                label = true
                if (owner.G(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
        20 -> awaitPayload(result)
        21 -> loadLicenses(result)
        else -> {
            val owner = payload as b86
            if (label) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val flow = owner.G.a()
                val collector = be(owner, 12)
                label = true
                if (flow.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            Unit
        }
    }

    /**
     * Builds a fresh instance with the same kind, so each start gets its own label. Kind 9 takes
     * the receiver value as payload instead of copying this payload, because its block works on
     * the scope passed in.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        val next: SuspendTask = when (kind.toInt()) {
            0 -> SuspendTask(payload as gx, cont, 0)
            1 -> SuspendTask(payload as n01, cont, 1)
            2 -> SuspendTask(payload as br1, cont, 2)
            3 -> SuspendTask(payload as pt1, cont, 3)
            4 -> SuspendTask(payload as cg2, cont, 4)
            5 -> SuspendTask(payload as q73, cont, 5)
            6 -> SuspendTask(payload as h23, cont, 6)
            7 -> SuspendTask(payload as o83, cont, 7)
            8 -> SuspendTask(payload as we3, cont, 8)
            9 -> {
                val task = SuspendTask(2, cont)
                task.payload = value
                task
            }
            10 -> SuspendTask(payload as mf, cont, 10)
            11 -> SuspendTask(payload as xx2, cont, 11)
            12 -> SuspendTask(payload as gs4, cont, 12)
            13 -> SuspendTask(payload as EngineTask, cont, 13)
            14 -> SuspendTask(payload as qw0, cont, 14)
            15 -> SuspendTask(payload as kj5, cont, 15)
            16 -> SuspendTask(payload as dx1, cont, 16)
            17 -> SuspendTask(payload as s03, cont, 17)
            18 -> SuspendTask(payload as wm5, cont, 18)
            19 -> SuspendTask(payload as by0, cont, 19)
            20 -> SuspendTask(payload as br5, cont, 20)
            21 -> SuspendTask(payload as LicensesViewModel, cont, 21)
            else -> SuspendTask(payload as b86, cont, 22)
        }
        return next as Continuation<Unit>
    }

    /**
     * A new instance is created per call and started with a successful Unit result, so the
     * first-entry branch always runs.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendTask).invokeSuspend(Result.success(Unit))

    private fun awaitPayload(result: Result<Any?>): Any? {
        if (label) {
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val source = payload as br5
            label = true
            if (source.e(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    // Loads the license list on the view model's dispatcher and publishes it, or an error message.
    private fun loadLicenses(result: Result<Any?>): Any? {
        val viewModel = payload as LicensesViewModel
        try {
            val value: Any?
            if (label) {
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                val block = w50(viewModel.application, null, 7)
                label = true
                // The block runs on the view model's ioDispatcher, and this coroutine waits for
                // its result.
                value = ri6.f0(viewModel.ioDispatcher, block, this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            val list = value as ArrayList<*>
            viewModel.uiState.value = LicensesLoaded(Objects.requireNonNull(list))
        } catch (e: IOException) {
            // Only IOException is turned into an error state. Any other exception propagates out
            // of the coroutine.
            var message = e.message
            if (message == null) {
                // A string resource is the fallback when the exception carries no message.
                message = viewModel.application.getString(R.string.no_licenses_available)
            }
            viewModel.uiState.value = LicensesError(message)
        }
        return Unit
    }
}
