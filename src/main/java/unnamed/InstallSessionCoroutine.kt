/*
 * Runs four unrelated coroutine bodies from one class, with the body chosen by stateKind, which
 * the constructor sets. Kind 0 opens a package-install session for a Uri and registers a callback
 * on the main dispatcher. It then sends a session event through a producer channel, writes the
 * APKs, commits the session to InstallerActivity and waits for the channel to close. Kind 1 plays
 * one step of a cycling animation, kind 2 seeks a transition toward a target state, and kind 3
 * re-reads an observed value and emits it to a flow collector. Calls always go from invoke to
 * create, which makes a fresh instance, and then to invokeSuspend. label records where a suspended
 * body resumes, and the four holder fields carry its locals across suspensions.
 */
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
     * Set once by the chosen constructor: 0 for the install session, 1 for the cycling animation,
     * 2 for the seek transition and 3 for the observing emitter. Both create and invokeSuspend
     * branch on it.
     */
    val stateKind: Byte
    /**
     * The single captured input each body reads: the package Uri for kind 0, the rotation
     * MutableFloatState for kind 1, the TransitionDriver for kind 2 and the value-producing lambda
     * for kind 3.
     */
    val argument: Any?
    var holderY: Any? = null
    var holderZ: Any? = null
    var holderA: Any? = null
    var holderB: Any? = null

    /**
     * Kind 1 keeps its Animatable, spec, item list and index state in the holders so that create
     * can copy them into the next instance.
     */
    constructor(holderY: Animatable<Float, AnimationVector1D>, holderZ: AnimationSpec<Float>, holderA: List<*>, holderB: MutableIntState, argument: MutableFloatState, completion: Continuation<Any?>?) :
        super(2, completion) {
        stateKind = 1
        this.holderY = holderY
        this.holderZ = holderZ
        this.holderA = holderA
        this.holderB = holderB
        this.argument = argument
    }

    /**
     * Kind 3 starts with only the producer lambda; the FlowCollector arrives later as the value
     * passed to create.
     */
    constructor(argument: () -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        stateKind = 3
        this.argument = argument
    }

    /**
     * Kind 0 keeps the InstallerContext in holderB; the ProducerScope arrives later through create
     * and is stored in holderA.
     */
    constructor(holderB: InstallerContext, argument: Uri, completion: Continuation<Any?>?) : super(2, completion) {
        stateKind = 0
        this.holderB = holderB
        this.argument = argument
    }

    /**
     * For kind 2, holderB is the target state. The body compares it with the controller's current,
     * composed and target states.
     */
    constructor(holderA: SeekController, holderB: Any?, argument: TransitionDriver, completion: Continuation<Any?>?) : super(2, completion) {
        stateKind = 2
        this.holderA = holderA
        this.holderB = holderB
        this.argument = argument
    }

    /**
     * p1 is the receiver (producer scope or flow collector) and p2 the completion. Each call
     * builds a new instance through create and starts it with a Unit result, so the body always
     * begins at label 0.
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
     * holderA as its producer, kind 3 keeps it in holderB as its collector, and kinds 1 and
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
            // holderB is passed through without a cast because the target state may be any value,
            // including null.
            2 -> return InstallSessionCoroutine(holderA as SeekController, holderB, captured as TransitionDriver, completion)
            else -> {
                val coroutine = InstallSessionCoroutine(captured as () -> Any?, completion)
                coroutine.holderB = value
                return coroutine
            }
        }
    }

    /**
     * Each branch reads label to find its resume point. State 0 starts from the top, while later
     * states restore spilled locals from the holders, rethrow a failed result and continue after
     * the suspension that set that label. Every suspending call stores label first. If the call
     * returns COROUTINE_SUSPENDED, the method returns it, so the continuation later calls back in
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val captured = argument
        when (stateKind.toInt()) {
            0 -> {
                val packageUri = captured as Uri
                val installerContext = holderB as InstallerContext
                val producer = holderA as ProducerScope<Any?>
                val state = label.toInt()
                // Both are lateinit because they are set either after openSession returns or, on
                // resume in states 2 to 4, from holderZ and holderY.
                lateinit var sessionCallback: SessionCallback
                lateinit var sessionInfo: SessionInfo
                // The nested labelled runs let a resumed state skip the steps already done.
                // Returning from registered goes on to send the event, from announced to writing
                // the APKs, from failed to reporting the IOException, and from committed straight
                // to the commit.
                run committed@{
                    lateinit var ioException: IOException
                    run failed@{
                        run announced@{
                            run registered@{
                                val opened: Any?
                                when (state) {
                                    0 -> {
                                        ResultValues.throwOnFailure(result)
                                        holderA = producer
                                        label = 1
                                        // openSession may finish at once or suspend; in the second
                                        // case its value comes back as result in state 1.
                                        opened = installerContext.openSession(producer, packageUri, this)
                                        if (opened === suspended) {
                                            return suspended
                                        }
                                    }
                                    1 -> {
                                        // getOrThrow rethrows a failure from openSession before
                                        // any session state is used.
                                        opened = result.getOrThrow()
                                    }
                                    2 -> {
                                        sessionCallback = holderZ as SessionCallback
                                        sessionInfo = holderY as SessionInfo
                                        ResultValues.throwOnFailure(result)
                                        return@registered
                                    }
                                    3 -> {
                                        sessionCallback = holderZ as SessionCallback
                                        sessionInfo = holderY as SessionInfo
                                        ResultValues.throwOnFailure(result)
                                        return@announced
                                    }
                                    4 -> {
                                        sessionCallback = holderZ as SessionCallback
                                        sessionInfo = holderY as SessionInfo
                                        // An IOException delivered when writeApks resumes is
                                        // routed to the same report as one thrown while starting
                                        // the write.
                                        try {
                                            ResultValues.throwOnFailure(result)
                                            return@committed
                                        } catch (e: IOException) {
                                            ioException = e
                                            return@failed
                                        }
                                    }
                                    5 -> {
                                        ResultValues.throwOnFailure(result)
                                        return unit
                                    }
                                    else -> {
                                        // No suspension in this body stores a label above 5, so
                                        // any other value is treated as an invalid resume.
                                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    }
                                }
                                val openedInfo = opened as SessionInfo?
                                if (openedInfo == null) {
                                    producer.cancel()
                                    return unit
                                }
                                sessionInfo = openedInfo
                                val sessionId = sessionInfo.sessionId
                                // The callback is kept in holderZ across every later suspension so
                                // that the close action at the end is built with this same
                                // instance.
                                sessionCallback = SessionCallback(sessionId, installerContext, producer)
                                val mainDispatcher = Dispatchers.Main
                                val registration = CallbackRegistration(installerContext, sessionCallback)
                                holderA = producer
                                holderY = sessionInfo
                                holderZ = sessionCallback
                                label = 2
                                // withContext runs the registration on Dispatchers.Main and
                                // finishes before the session event is sent. As a result, the
                                // callback is registered before collectors see the session and
                                // before any APK is written.
                                if (callSuspend(this) { withContext(mainDispatcher, registration) } === suspended) {
                                    return suspended
                                }
                            }
                            // The first item sent downstream carries the session and its id; send
                            // suspends while the channel has no room.
                            val sessionEvent = SessionEvent(sessionInfo.session, sessionInfo.sessionId)
                            holderA = producer
                            holderY = sessionInfo
                            holderZ = sessionCallback
                            label = 3
                            if (callSuspend(this) { producer.channel.send(sessionEvent) } === suspended) {
                                return suspended
                            }
                        }
                        try {
                            val installerSession = sessionInfo.session
                            holderA = producer
                            holderY = sessionInfo
                            holderZ = sessionCallback
                            label = 4
                            // A result that is not suspended means writing finished in this call,
                            // so control goes straight to the commit.
                            if (installerContext.writeApks(producer, installerSession, packageUri, this) !== suspended) {
                                return@committed
                            }
                            return suspended
                        } catch (e: IOException) {
                            ioException = e
                        }
                    }
                    // After the failure is reported, control still falls through to the commit
                    // block, which runs only while producer is active.
                    installerContext.reportFailure(producer, sessionInfo, packageUri, ioException)
                }
                try {
                    // The commit is skipped once the channel is closed for sending, so a flow that
                    // has already ended does not start an installation.
                    if (!producer.isClosedForSend) {
                        val context: Context = installerContext.context
                        val packageInstallerSession: PackageInstaller.Session = sessionInfo.session
                        val sessionId = sessionInfo.sessionId
                        // The PendingIntent targets InstallerActivity, with the package Uri as its
                        // data and a fixed action string. Using sessionId as the request code
                        // keeps the intents of different sessions apart, and FLAG_MUTABLE lets the
                        // platform installer add its status extras.
                        val intent = Intent(context, InstallerActivity::class.java).apply {
                            action = "branerex.apkextractor.apis.content.SESSION_API_PACKAGE_INSTALLATION"
                            data = packageUri
                        }
                        packageInstallerSession.commit(PendingIntent.getActivity(context, sessionId, intent, PendingIntent.FLAG_MUTABLE).intentSender)
                        // close releases this process's handle on the session; the committed
                        // installation continues in the system installer.
                        packageInstallerSession.close()
                    }
                } catch (securityException: SecurityException) {
                    // A SecurityException from commit is reported the same way as a write failure,
                    // and the body still goes on to await the close.
                    installerContext.reportFailure(producer, sessionInfo, packageUri, securityException)
                }
                // The session holders are cleared before the last suspension so the session objects
                // are not retained while waiting; the producer stays in holderA for the resume. awaitClose suspends until the producer is closed, then
                // runs closeAction.
                val closeAction = DeferredAction(installerContext, sessionCallback)
                holderY = null
                holderZ = null
                label = 5
                if (callSuspend(this) { producer.awaitClose(closeAction) } === suspended) {
                    return suspended
                }
                return unit
            }
            // One step of a cycle: animate the value to 1. If the animation ran to completion,
            // advance the index, snap back to 0 and rotate by 90 degrees.
            1 -> {
                val state = label.toInt()
                val animationResult: Any?
                when (state) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        val animatedValue = holderY as Animatable<Float, AnimationVector1D>
                        val target = 1.0f
                        val spec = holderZ as AnimationSpec<Float>
                        label = 1
                        // animateTo returns an AnimationResult, either here or, after a
                        // suspension, as result in state 1.
                        animationResult = callSuspend(this) { animatedValue.animateTo(target, spec) }
                        if (animationResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultValues.throwOnFailure(result)
                        animationResult = result.getOrThrow()
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        val rotationState = captured as MutableFloatState
                        // State 2 resumes after snapTo and applies the same rotation step as the
                        // path that did not suspend.
                        rotationState.floatValue = (rotationState.floatValue + 90.0f) % 360.0f
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Any end reason other than Finished, such as an interrupted run, leaves the index
                // and rotation untouched.
                if ((animationResult as AnimationResult<*, *>).endReason != AnimationEndReason.Finished) {
                    return unit
                }
                val indexState = holderB as MutableIntState
                // The index wraps around the list: with 3 items and index 2, (2 + 1) % 3 gives 0.
                // The list must not be empty, since a remainder by zero throws
                // ArithmeticException.
                indexState.intValue = (indexState.intValue + 1) % (holderA as List<*>).size
                val animatedValue = holderY as Animatable<Float, AnimationVector1D>
                val snapTarget = 0.0f
                label = 2
                if (callSuspend(this) { animatedValue.snapTo(snapTarget) } === suspended) {
                    return suspended
                }
                val rotationState = captured as MutableFloatState
                // The angle wraps at 360: 270 + 90 gives 360, and % 360 turns it into 0. Values
                // that start in [0, 360) stay in that range.
                rotationState.floatValue = (rotationState.floatValue + 90.0f) % 360.0f
                return unit
            }
            // Seeks toward targetState. It resets the transition if the target changed, then reads
            // composedTarget under the controller's mutex. If the composed target differs, it
            // waits for a frame, and it always waits for composition. If the target holder still
            // differs, it prepares a seek animation from the current fraction and runs the
            // animations. Finally it makes the target the initial state and finishes the
            // transition.
            2 -> {
                val transitionDriver = captured as TransitionDriver
                val targetState = holderB
                val controller = holderA as SeekController
                val currentStateHolder = controller.currentStateHolder
                val fractionState = controller.fractionState
                val state = label.toInt()
                run finished@{
                    run composed@{
                        run framed@{
                            val lockedController: SeekController
                            val lock: Mutex
                            when (state) {
                                0 -> {
                                    ResultValues.throwOnFailure(result)
                                    val previousState = currentStateHolder.value
                                    // On a target change, all running animations end and the
                                    // fraction returns to 0. The driver restarts at play time 0
                                    // toward the new target, and the previous state becomes the
                                    // initial state.
                                    if (targetState != previousState) {
                                        controller.endAllAnimations()
                                        controller.setFraction(0.0f)
                                        transitionDriver.updateTarget(targetState)
                                        transitionDriver.setPlayTimeNanos(0L)
                                        controller.setInitialState(previousState)
                                        currentStateHolder.value = targetState
                                    }
                                    // The mutex and controller are spilled so that state 1 can
                                    // unlock the same mutex after lock resumes.
                                    lock = controller.mutex
                                    holderY = lock
                                    holderZ = controller
                                    label = 1
                                    if (callSuspend(this) { lock.lock(null) } === suspended) {
                                        return suspended
                                    }
                                    lockedController = controller
                                }
                                1 -> {
                                    lockedController = holderZ as SeekController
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
                            // unlock sits in finally so the mutex is released even if reading
                            // composedTarget throws.
                            val composedTarget = try {
                                lockedController.composedTarget
                            } finally {
                                lock.unlock(null)
                            }
                            // If composition already shows this target, the frame wait is skipped
                            // and control goes straight to awaiting composition.
                            if (targetState == composedTarget) {
                                return@composed
                            }
                            holderY = null
                            holderZ = null
                            label = 2
                            var frameResult: Any?
                            if (controller.frameTimeNanos == Long.MIN_VALUE) {
                                val frameCallback = controller.frameCallback
                                frameResult = callSuspend(this) { withFrameNanos(frameCallback) }
                                if (frameResult !== suspended) {
                                    frameResult = unit
                                }
                            } else {
                                frameResult = controller.awaitNextFrame(this)
                                if (frameResult !== suspended) {
                                    frameResult = unit
                                }
                            }
                            if (frameResult === suspended) {
                                return suspended
                            }
                        }
                        label = 3
                        if (controller.awaitComposition(this) === suspended) {
                            return suspended
                        }
                    }
                    // If the target holder already equals targetState after composition, the body
                    // ends here without calling finishTransition.
                    if (controller.targetStateHolder.value == targetState) {
                        return unit
                    }
                    run seekSetup@{
                        // A fraction of 1 or more means the seek is already at its end, so setup
                        // is skipped and only runAnimations and the finishing steps run.
                        if (fractionState.floatValue < 1.0f) {
                            var seekAnimation = controller.seekAnimation
                            val currentSpec = if (seekAnimation != null) {
                                // An existing animation with no spec is left unchanged, and the
                                // body goes directly to runAnimations.
                                if (seekAnimation.spec == null) {
                                    return@seekSetup
                                }
                                seekAnimation.spec
                            } else {
                                null
                            }
                            var velocity: FloatVector = SeekController.DEFAULT_VELOCITY
                            // With a spec, the new velocity is the spec's velocity at the current
                            // progress toward TARGET_VECTOR, starting from the previous velocity
                            // or the default one.
                            if (currentSpec != null) {
                                val progressNanos = seekAnimation!!.progressNanos
                                val startVector = seekAnimation.valueVector
                                val previousVelocity = seekAnimation.velocity
                                val startVelocity = if (previousVelocity == null) velocity else previousVelocity
                                velocity = currentSpec.velocityAt(progressNanos, startVector, SeekController.TARGET_VECTOR, startVelocity)
                            } else if (seekAnimation != null && seekAnimation.progressNanos != 0L) {
                                val durationNanos = seekAnimation.durationNanos
                                val durationSeconds = (if (durationNanos == Long.MIN_VALUE) controller.totalDurationNanos else durationNanos) / 1.0E9f
                                if (!(durationSeconds <= 0.0f)) {
                                    velocity = FloatVector(1.0f / durationSeconds)
                                }
                            }
                            if (seekAnimation == null) {
                                seekAnimation = SeekAnimation()
                            }
                            val valueVector = seekAnimation.valueVector
                            // Clearing the spec and resetting start value, progress and duration
                            // restarts the seek from the current fraction over the full total
                            // duration.
                            seekAnimation.spec = null
                            seekAnimation.isFinished = false
                            seekAnimation.startValue = fractionState.floatValue
                            valueVector.set(0, fractionState.floatValue)
                            val duration = controller.totalDurationNanos
                            seekAnimation.durationNanos = duration
                            seekAnimation.progressNanos = 0L
                            seekAnimation.velocity = velocity
                            // The remaining time is the unfinished share of the total: a fraction
                            // of 0.25 with a total of 400_000_000 ns gives 0.75 × 4e8 =
                            // 300_000_000 ns.
                            seekAnimation.remainingNanos = ((1.0 - fractionState.floatValue) * duration).roundToLong()
                            controller.seekAnimation = seekAnimation
                        }
                    }
                    holderY = null
                    holderZ = null
                    label = 4
                    if (controller.runAnimations(this) === suspended) {
                        return suspended
                    }
                }
                // After the animations, the target becomes the initial state at fraction 0 and the
                // driver is told the transition finished. resetAnimations is the last suspension.
                controller.setInitialState(targetState)
                controller.setFraction(0.0f)
                transitionDriver.finishTransition()
                label = 5
                if (controller.resetAnimations(this) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                // Reads the value while observing it and emits the first result. It then waits on
                // the channel for change sets, re-reads on each one and emits only values that
                // differ by equals. This body ends only by throwing: every path either returns
                // suspended or reaches the rethrow at the end.
                val valueProducer = captured as () -> Any?
                val state = label.toInt()
                lateinit var changeChannel: Channel<Set<Any>>
                lateinit var observerHandle: ObserverHandle
                lateinit var failure: Throwable
                run cleanup@{
                    var lastValue: Any? = null
                    lateinit var collector: FlowCollector<Any?>
                    run collecting@{
                        when (state) {
                            0 -> {
                                ResultValues.throwOnFailure(result)
                                collector = holderB as FlowCollector<Any?>
                                observerHandle = ObserverHandle(12.toByte())
                                observerHandle.manager = ChangeObserver()
                                // CONFLATED keeps only the latest change set, so several changes
                                // between two reads cause a single re-read.
                                changeChannel = Channel(Channel.CONFLATED)
                                try {
                                    // readAndObserve receives the channel and the producer and
                                    // returns the current value; the loop below repeats the same
                                    // call for every re-read.
                                    lastValue = observerHandle.readAndObserve(changeChannel, valueProducer)
                                    holderB = collector
                                    holderY = observerHandle
                                    holderZ = changeChannel
                                    holderA = lastValue
                                    label = 1
                                    if (callSuspend(this) { collector.emit(lastValue) } === suspended) {
                                        return suspended
                                    }
                                } catch (e: Throwable) {
                                    failure = e
                                    return@cleanup
                                }
                            }
                            // States 1 and 3 both resume after an emit and go on to wait for the
                            // next change.
                            1, 3 -> {
                                lastValue = holderA
                                changeChannel = holderZ as Channel<Set<Any>>
                                observerHandle = holderY as ObserverHandle
                                collector = holderB as FlowCollector<Any?>
                                try {
                                    ResultValues.throwOnFailure(result)
                                } catch (e: Throwable) {
                                    failure = e
                                    return@cleanup
                                }
                            }
                            // State 2 resumes after receive has delivered a change set and enters
                            // the re-read loop.
                            2 -> {
                                lastValue = holderA
                                changeChannel = holderZ as Channel<Set<Any>>
                                observerHandle = holderY as ObserverHandle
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
                            holderY = observerHandle
                            holderZ = changeChannel
                            holderA = lastValue
                            label = 2
                            if (callSuspend(this) { changeChannel.receive() } === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                            return@cleanup
                        }
                    }
                    try {
                        do {
                            val nextValue = observerHandle.readAndObserve(changeChannel, valueProducer)
                            // Values equal to the last emitted one are not emitted again, so
                            // repeated change notifications with no visible difference reach the
                            // collector only once.
                            if (nextValue != lastValue) {
                                holderB = collector
                                holderY = observerHandle
                                holderZ = changeChannel
                                // The new value is spilled before emitting, so resuming at label 3
                                // restores it as lastValue.
                                holderA = nextValue
                                label = 3
                                if (callSuspend(this) { collector.emit(nextValue) } === suspended) {
                                    return suspended
                                }
                                lastValue = nextValue
                            }
                            holderB = collector
                            holderY = observerHandle
                            holderZ = changeChannel
                            holderA = lastValue
                            label = 2
                        } while (callSuspend(this) { changeChannel.receive() } !== suspended)
                        return suspended
                    } catch (e: Throwable) {
                        // Any failure ends the loop, including a failed result such as a
                        // cancellation delivered on resume, and leads to the cleanup below.
                        failure = e
                    }
                }
                // Cleanup unregisters the channel from the manager if one is set, then disposes
                // the manager and clears it from the handle before rethrowing the original
                // failure.
                val manager = observerHandle.manager as ObserverManager?
                if (manager != null) {
                    manager.unregister(changeChannel)
                }
                val activeManager = observerHandle.manager as ObserverManager?
                if (activeManager == null) {
                    // Disposing needs a live manager, so a handle whose manager was already
                    // cleared is reported as an illegal state.
                    Errors.illegalState("Called dispose on a manager that has been disposed of")
                }
                activeManager!!.dispose()
                observerHandle.manager = null
                throw failure
            }
        }
    }
}
