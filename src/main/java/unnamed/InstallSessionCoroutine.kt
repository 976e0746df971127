package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import branerex.apkextractor.InstallerActivity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

// Coroutine body shared by several suspend lambdas; stateKind selects which one runs
class InstallSessionCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    // Resume point of the running state machine
    var label: Byte = 0
    /**
     * Fixed at construction and selects the body: 0 runs the install session, 1 the animation
     * step, 2 the seek transition, 3 the value observation.
     */
    val stateKind: Byte
    val argument: Any?
    var holderY: Any? = null
    /**
     * The holder fields keep locals alive across suspension points, and what each one holds
     * depends on stateKind and label.
     */
    var holderZ: Any? = null
    var holderA: Any? = null
    var holderB: Any? = null

    constructor(holderY: Animatable<Float, AnimationVector1D>, holderZ: AnimationSpec<Float>, holderA: List<*>, holderB: MutableIntState, argument: MutableFloatState, completion: Continuation<Any?>?) :
        super(2, completion) {
        stateKind = 1
        this.holderY = holderY
        this.holderZ = holderZ
        this.holderA = holderA
        this.holderB = holderB
        this.argument = argument
    }

    constructor(argument: () -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        stateKind = 3
        this.argument = argument
    }

    constructor(holderB: InstallerContext, argument: Uri, completion: Continuation<Any?>?) : super(2, completion) {
        stateKind = 0
        this.holderB = holderB
        this.argument = argument
    }

    constructor(holderA: SeekController, holderB: Any?, argument: TransitionDriver, completion: Continuation<Any?>?) : super(2, completion) {
        stateKind = 2
        this.holderA = holderA
        this.holderB = holderB
        this.argument = argument
    }

    /**
     * Kinds 0 to 2 return their body's result. Kind 3's body only ends by suspending or throwing,
     * so COROUTINE_SUSPENDED is always reported for it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Result.success<Any?>(Unit)
        when (stateKind.toInt()) {
            0, 1, 2 -> return (create(p2 as Continuation<*>, p1) as InstallSessionCoroutine).invokeSuspend(unit)
            else -> {
                (create(p2 as Continuation<*>, p1) as InstallSessionCoroutine).invokeSuspend(unit)
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Builds a fresh instance per call so label and holders start clean. Kind 0 keeps value in
     * holderA as its task completion, kind 3 keeps it in holderB as its collector, and kinds 1 and
     * 2 ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(continuation: Continuation<*>, value: Any?): Continuation<*> {
        val completion = continuation as Continuation<Any?>
        val captured = argument
        when (stateKind.toInt()) {
            0 -> {
                val coroutine = InstallSessionCoroutine(holderB as InstallerContext, captured as Uri, completion)
                coroutine.holderA = value
                return coroutine
            }
            1 -> return InstallSessionCoroutine(
                holderY as Animatable<Float, AnimationVector1D>,
                holderZ as AnimationSpec<Float>,
                holderA as List<*>,
                holderB as MutableIntState,
                captured as MutableFloatState,
                completion
            )
            2 -> return InstallSessionCoroutine(holderA as SeekController, holderB, captured as TransitionDriver, completion)
            else -> {
                val coroutine = InstallSessionCoroutine(captured as () -> Any?, completion)
                coroutine.holderB = value
                return coroutine
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val captured = argument
        when (stateKind.toInt()) {
            0 -> {
                val package_uri = captured as Uri
                val context_session = holderB as InstallerContext
                val task_completion = holderA as ProducerScope<Any?>
                // label is read once. Each labelled run block below is left with return@label to
                // continue at the step after it, so resuming at label N skips the earlier steps.
                val state = label.toInt()
                lateinit var session_callback: SessionCallback
                lateinit var session_info: SessionInfo
                run committed@{
                    lateinit var io_exception: IOException
                    run failed@{
                        run announced@{
                            run registered@{
                                val opened: Any?
                                when (state) {
                                    0 -> {
                                        // Rethrows a failure delivered by the resumed call before
                                        // anything else runs.
                                        ResultValues.throwOnFailure(result)
                                        // Spilled before every suspension so the resumed call can
                                        // restore it from the holders.
                                        holderA = task_completion
                                        label = 1
                                        opened = context_session.openSession(task_completion, package_uri, this)
                                        if (opened === suspended) {
                                            return suspended
                                        }
                                    }
                                    1 -> {
                                        opened = result.getOrThrow()
                                    }
                                    2 -> {
                                        session_callback = holderZ as SessionCallback
                                        session_info = holderY as SessionInfo
                                        ResultValues.throwOnFailure(result)
                                        return@registered
                                    }
                                    3 -> {
                                        session_callback = holderZ as SessionCallback
                                        session_info = holderY as SessionInfo
                                        ResultValues.throwOnFailure(result)
                                        return@announced
                                    }
                                    4 -> {
                                        session_callback = holderZ as SessionCallback
                                        session_info = holderY as SessionInfo
                                        // An IOException thrown by writeApks after it suspended
                                        // arrives here through result, and takes the same failure
                                        // path as one thrown synchronously.
                                        try {
                                            ResultValues.throwOnFailure(result)
                                            return@committed
                                        } catch (e: IOException) {
                                            io_exception = e
                                            return@failed
                                        }
                                    }
                                    5 -> {
                                        ResultValues.throwOnFailure(result)
                                        return unit
                                    }
                                    else -> {
                                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    }
                                }
                                // A null session ends the producer without registering a callback,
                                // writing or committing anything.
                                val opened_info = opened as SessionInfo?
                                if (opened_info == null) {
                                    task_completion.cancel()
                                    return unit
                                }
                                session_info = opened_info
                                val session_id = session_info.sessionId
                                session_callback = SessionCallback(session_id, context_session, task_completion)
                                val default_dispatcher = Dispatchers.Default
                                val main_dispatcher = Dispatchers.Main
                                // The callback registration runs on the main dispatcher through
                                // withContext, and announcing the session waits until it
                                // completes.
                                val registration = CallbackRegistration(context_session, session_callback)
                                holderA = task_completion
                                holderY = session_info
                                holderZ = session_callback
                                label = 2
                                if (callSuspend(this) { withContext(main_dispatcher, registration) } === suspended) {
                                    return suspended
                                }
                            }
                            // The session is sent to the channel before any APK data is written.
                            val session_event = SessionEvent(session_info.session, session_info.sessionId)
                            holderA = task_completion
                            holderY = session_info
                            holderZ = session_callback
                            label = 3
                            if (callSuspend(this) { task_completion.channel.send(session_event) } === suspended) {
                                return suspended
                            }
                        }
                        try {
                            val installer_session = session_info.session
                            holderA = task_completion
                            holderY = session_info
                            holderZ = session_callback
                            label = 4
                            if (context_session.writeApks(task_completion, installer_session, package_uri, this) !== suspended) {
                                return@committed
                            }
                            return suspended
                        } catch (e: IOException) {
                            io_exception = e
                        }
                    }
                    // After the failure is reported, control still falls through to the commit
                    // block, which runs only while task_completion is active.
                    context_session.reportFailure(task_completion, session_info, package_uri, io_exception)
                }
                try {
                    if (!task_completion.isClosedForSend) {
                        val context: Context = context_session.context
                        val package_installer_session: PackageInstaller.Session = session_info.session
                        val session_id = session_info.sessionId
                        // The status result goes to InstallerActivity with this action and the
                        // package uri as data. Using the session id as request code gives each
                        // session its own PendingIntent.
                        val intent = Intent(context, InstallerActivity::class.java).apply {
                            action = "branerex.apkextractor.apis.content.SESSION_API_PACKAGE_INSTALLATION"
                            data = package_uri
                        }
                        package_installer_session.commit(PendingIntent.getActivity(context, session_id, intent, 33554432).intentSender)
                        package_installer_session.close()
                    }
                } catch (security_exception: SecurityException) {
                    context_session.reportFailure(task_completion, session_info, package_uri, security_exception)
                }
                // The session holders are cleared before the last suspension so the session objects
                // are not retained while waiting; the producer stays in holderA for the resume. awaitClose suspends until the producer is closed, then
                // runs close_action.
                val close_action = DeferredAction(context_session, session_callback)
                holderY = null
                holderZ = null
                label = 5
                if (callSuspend(this) { task_completion.awaitClose(close_action) } === suspended) {
                    return suspended
                }
                return unit
            }
            1 -> {
                val state = label.toInt()
                val animation_result: Any?
                when (state) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        val animated_value = holderY as Animatable<Float, AnimationVector1D>
                        // Animates to 1.0. Only a Finished outcome advances the index and
                        // rotation. Any other end reason leaves them unchanged.
                        val target = 1.0f
                        val spec = holderZ as AnimationSpec<Float>
                        label = 1
                        animation_result = callSuspend(this) { animated_value.animateTo(target, spec) }
                        if (animation_result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultValues.throwOnFailure(result)
                        animation_result = result.getOrThrow()
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        val rotation_state = captured as MutableFloatState
                        // Resumed after snapTo, so this applies the same +90 step as the
                        // non-suspending path below.
                        rotation_state.floatValue = (rotation_state.floatValue + 90.0f) % 360.0f
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                if ((animation_result as AnimationResult<*, *>).endReason != AnimationEndReason.Finished) {
                    return unit
                }
                val index_state = holderB as MutableIntState
                // Wraps around the list. With size 3, index 2 becomes 0. An empty list makes this
                // an integer division by zero, which throws.
                index_state.intValue = (index_state.intValue + 1) % (holderA as List<*>).size
                val animated_value = holderY as Animatable<Float, AnimationVector1D>
                val snap_target = 0.0f
                label = 2
                // Snaps back to 0 only after the index has moved, ready for the next step.
                if (callSuspend(this) { animated_value.snapTo(snap_target) } === suspended) {
                    return suspended
                }
                val rotation_state = captured as MutableFloatState
                // Keeps rotation in 0 to 360. For example, 270 + 90 gives 0.
                rotation_state.floatValue = (rotation_state.floatValue + 90.0f) % 360.0f
                return unit
            }
            2 -> {
                val transition_driver = captured as TransitionDriver
                val target_state = holderB
                val controller = holderA as SeekController
                val current_state_holder = controller.currentStateHolder
                val fraction_state = controller.fractionState
                val state = label.toInt()
                run finished@{
                    run composed@{
                        run framed@{
                            val locked_controller: SeekController
                            val lock: Mutex
                            when (state) {
                                0 -> {
                                    ResultValues.throwOnFailure(result)
                                    val previous_state = current_state_holder.value
                                    // Only a new target restarts the transition. The fraction goes
                                    // back to 0, the driver is retargeted at play time 0, and the
                                    // old state becomes the initial state.
                                    if (target_state != previous_state) {
                                        controller.endAllAnimations()
                                        controller.setFraction(0.0f)
                                        transition_driver.updateTarget(target_state)
                                        transition_driver.setPlayTimeNanos(0L)
                                        controller.setInitialState(previous_state)
                                        current_state_holder.value = target_state
                                    }
                                    // composedTarget is read under the controller mutex. The
                                    // unlock sits in finally so a throwing read cannot leave it
                                    // held.
                                    lock = controller.mutex
                                    holderY = lock
                                    holderZ = controller
                                    label = 1
                                    if (callSuspend(this) { lock.lock(null) } === suspended) {
                                        return suspended
                                    }
                                    locked_controller = controller
                                }
                                1 -> {
                                    locked_controller = holderZ as SeekController
                                    lock = holderY as Mutex
                                    ResultValues.throwOnFailure(result)
                                }
                                2 -> {
                                    ResultValues.throwOnFailure(result)
                                    return@framed
                                }
                                3 -> {
                                    ResultValues.throwOnFailure(result)
                                    return@composed
                                }
                                4 -> {
                                    ResultValues.throwOnFailure(result)
                                    return@finished
                                }
                                5 -> {
                                    ResultValues.throwOnFailure(result)
                                    return unit
                                }
                                else -> {
                                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                }
                            }
                            val composed_target = try {
                                locked_controller.composedTarget
                            } finally {
                                lock.unlock(null)
                            }
                            // When the composed target already matches, the frame wait is skipped
                            // and only composition is awaited.
                            if (target_state == composed_target) {
                                return@composed
                            }
                            holderY = null
                            holderZ = null
                            label = 2
                            var frame_result: Any?
                            if (controller.frameTimeNanos == Long.MIN_VALUE) {
                                val frame_callback = controller.frameCallback
                                frame_result = callSuspend(this) { withFrameNanos(frame_callback) }
                                if (frame_result !== suspended) {
                                    frame_result = unit
                                }
                            } else {
                                frame_result = controller.awaitNextFrame(this)
                                if (frame_result !== suspended) {
                                    frame_result = unit
                                }
                            }
                            if (frame_result === suspended) {
                                return suspended
                            }
                        }
                        label = 3
                        if (controller.awaitComposition(this) === suspended) {
                            return suspended
                        }
                    }
                    // If the target holder already holds this state, the method returns without
                    // running the animations or the finishing steps below.
                    if (controller.targetStateHolder.value == target_state) {
                        return unit
                    }
                    run seekSetup@{
                        // A seek animation is set up only while the fraction is below 1.
                        if (fraction_state.floatValue < 1.0f) {
                            var seek_animation = controller.seekAnimation
                            val current_spec = if (seek_animation != null) {
                                // An existing seek animation with no spec is kept as it is, and
                                // its setup is skipped.
                                if (seek_animation.spec == null) {
                                    return@seekSetup
                                }
                                seek_animation.spec
                            } else {
                                null
                            }
                            var velocity: FloatVector = SeekController.DEFAULT_VELOCITY
                            if (current_spec != null) {
                                val progress_nanos = seek_animation!!.progressNanos
                                val start_vector = seek_animation.valueVector
                                val previous_velocity = seek_animation.velocity
                                val start_velocity = if (previous_velocity == null) velocity else previous_velocity
                                // With a spec, the new start velocity is the spec's velocity at
                                // the current progress. A missing previous velocity falls back to
                                // DEFAULT_VELOCITY.
                                velocity = current_spec.velocityAt(progress_nanos, start_vector, SeekController.TARGET_VECTOR, start_velocity)
                            } else if (seek_animation != null && seek_animation.progressNanos != 0L) {
                                val duration_nanos = seek_animation.durationNanos
                                val duration_seconds = (if (duration_nanos == Long.MIN_VALUE) controller.totalDurationNanos else duration_nanos) / 1.0E9f
                                if (!(duration_seconds <= 0.0f)) {
                                    velocity = FloatVector(1.0f / duration_seconds)
                                }
                            }
                            if (seek_animation == null) {
                                seek_animation = SeekAnimation()
                            }
                            val value_vector = seek_animation.valueVector
                            // The animation restarts from the current fraction with no spec, zero
                            // progress and the controller's full duration.
                            seek_animation.spec = null
                            seek_animation.isFinished = false
                            seek_animation.startValue = fraction_state.floatValue
                            value_vector.set(0, fraction_state.floatValue)
                            val duration = controller.totalDurationNanos
                            seek_animation.durationNanos = duration
                            seek_animation.progressNanos = 0L
                            seek_animation.velocity = velocity
                            // Remaining time covers only the unplayed part. For example, fraction
                            // 0.25 of 400_000_000 ns leaves 300_000_000 ns.
                            seek_animation.remainingNanos = ((1.0 - fraction_state.floatValue) * duration).roundToLong()
                            controller.seekAnimation = seek_animation
                        }
                    }
                    holderY = null
                    holderZ = null
                    label = 4
                    if (controller.runAnimations(this) === suspended) {
                        return suspended
                    }
                }
                // After the animations, the target becomes the initial state and the fraction
                // returns to 0 before the driver is told the transition finished.
                controller.setInitialState(target_state)
                controller.setFraction(0.0f)
                transition_driver.finishTransition()
                label = 5
                if (controller.resetAnimations(this) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                val value_producer = captured as () -> Any?
                val state = label.toInt()
                lateinit var change_channel: Channel<Set<Any>>
                lateinit var observer_handle: ObserverHandle
                lateinit var failure: Throwable
                run cleanup@{
                    var last_value: Any? = null
                    lateinit var collector: FlowCollector<Any?>
                    run collecting@{
                        when (state) {
                            0 -> {
                                ResultValues.throwOnFailure(result)
                                collector = holderB as FlowCollector<Any?>
                                // Each run gets its own observer handle and manager, which the
                                // cleanup below disposes.
                                observer_handle = ObserverHandle(12.toByte())
                                observer_handle.manager = ChangeObserver()
                                change_channel = Channel(Channel.CONFLATED)
                                try {
                                    // The first value is emitted unconditionally. Later values are
                                    // emitted only when they differ.
                                    last_value = observer_handle.readAndObserve(change_channel, value_producer)
                                    holderB = collector
                                    holderY = observer_handle
                                    holderZ = change_channel
                                    holderA = last_value
                                    label = 1
                                    if (callSuspend(this) { collector.emit(last_value) } === suspended) {
                                        return suspended
                                    }
                                } catch (e: Throwable) {
                                    failure = e
                                    return@cleanup
                                }
                            }
                            // Labels 1 and 3 both resume after an emit, and both continue by
                            // waiting for the next change.
                            1, 3 -> {
                                last_value = holderA
                                change_channel = holderZ as Channel<Set<Any>>
                                observer_handle = holderY as ObserverHandle
                                collector = holderB as FlowCollector<Any?>
                                try {
                                    ResultValues.throwOnFailure(result)
                                } catch (e: Throwable) {
                                    failure = e
                                    return@cleanup
                                }
                            }
                            2 -> {
                                last_value = holderA
                                change_channel = holderZ as Channel<Set<Any>>
                                observer_handle = holderY as ObserverHandle
                                collector = holderB as FlowCollector<Any?>
                                try {
                                    ResultValues.throwOnFailure(result)
                                    return@collecting
                                } catch (e: Throwable) {
                                    failure = e
                                    return@cleanup
                                }
                            }
                            else -> {
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            }
                        }
                        try {
                            holderB = collector
                            holderY = observer_handle
                            holderZ = change_channel
                            holderA = last_value
                            label = 2
                            if (callSuspend(this) { change_channel.receive() } === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                            return@cleanup
                        }
                    }
                    try {
                        do {
                            val next_value = observer_handle.readAndObserve(change_channel, value_producer)
                            // Compared with areEqual, so an equal value re-read after a change is
                            // not emitted again.
                            if (next_value != last_value) {
                                holderB = collector
                                holderY = observer_handle
                                holderZ = change_channel
                                // The new value is spilled before emitting, so resuming at label 3
                                // restores it as last_value.
                                holderA = next_value
                                label = 3
                                if (callSuspend(this) { collector.emit(next_value) } === suspended) {
                                    return suspended
                                }
                                last_value = next_value
                            }
                            holderB = collector
                            holderY = observer_handle
                            holderZ = change_channel
                            holderA = last_value
                            label = 2
                        } while (callSuspend(this) { change_channel.receive() } !== suspended)
                        // The loop ends only by suspension or an exception, so the cleanup below
                        // is the only other way out.
                        return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On any failure, including cancellation, the channel is unregistered and the
                // manager disposed before the failure is rethrown.
                val manager = observer_handle.manager as ObserverManager?
                if (manager != null) {
                    manager.unregister(change_channel)
                }
                val active_manager = observer_handle.manager as ObserverManager?
                if (active_manager == null) {
                    // A manager that was already cleared cannot be disposed twice. This raises an
                    // illegal state instead.
                    Errors.illegalState("Called dispose on a manager that has been disposed of")
                }
                active_manager!!.dispose()
                observer_handle.manager = null
                throw failure
            }
        }
    }
}
