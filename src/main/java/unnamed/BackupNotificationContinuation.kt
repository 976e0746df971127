/*
 * Runs ten different suspend bodies from one continuation class. The constructors store a kind
 * code, invoke casts its first argument and builds a fresh instance through create, and
 * invokeSuspend dispatches on kind and then on label to resume the right body at the right step.
 * Each body keeps the values it needs after a suspension in the shared state and result fields,
 * and sets label before every suspending call. When that call suspends, the body returns
 * COROUTINE_SUSPENDED upward. The bodies post auto-backup notifications, list APK files in a
 * chosen folder, watch a file's directory, drive animations, read a data store and sync observed
 * database tables, and each body fails with an illegal-state error on a label it never sets.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import branerex.apkextractor.MainActivity
import branerex.apkextractor.R
import branerex.apkextractor.autoBackup.AutoBackupService
import branerex.apkextractor.autoBackup.PackageBroadcastReceiver
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.repeatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.node.requireDensity
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.core.app.NotificationManagerCompat
import androidx.room.Transactor
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 */
class BackupNotificationContinuation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body. It is 0 on first entry and is set to the next step number
     * just before each suspending call, so a later resume re-enters right after that call.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Scratch slot that keeps a value across a suspension, and its type depends on kind and step.
     * Examples are the ApkScanTask in kind 0, the incoming Flow in kind 2, a saved Throwable
     * before the final cleanup in kinds 1 and 8, and the held lock in the table sync body.
     */
    @JvmField
    var result: Any? = null

    /**
     * Picks the branch that invoke, create and invokeSuspend run. Values 0 to 8 each have their
     * own branch, and every other value falls to the table sync body.
     */
    @JvmField
    val kind: Byte

    /**
     * Value captured when the lambda was built, cast per kind to the type that body expects.
     */
    @JvmField
    val arg: Any?

    @JvmField
    var state: Any? = null

    /**
     * Used where a state value and an arg are both known when the lambda is built (kinds 0, 1, 2,
     * 7 and 8). The arity 2 passed up matches the two parameters of invoke.
     */
    constructor(state: Any?, arg: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.state = state
        this.arg = arg
    }

    /**
     * Used where state is filled from invoke's argument after construction (kinds 3 to 6 and the
     * table sync body), so state starts null here.
     */
    constructor(arg: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.arg = arg
    }

    /**
     * Called with the lambda's parameter and the caller's continuation. Each branch only casts p1
     * to the type its body expects, then create builds a new instance with p1 bound and runs that
     * clone's first step. Because the clone runs instead of this instance, repeated invocations do
     * not share label or scratch fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first step of every body receives this success value, which carries no data.
        val unit = Result.success<Any?>(Unit)
        when (kind.toInt()) {
            0 -> {
                val scope = p1 as CoroutineScope?
                return (create(p2 as Continuation<*>?, scope) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            1 -> {
                val scope = p1 as CoroutineScope?
                return (create(p2 as Continuation<*>?, scope) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            2 -> {
                val flow = p1 as Flow<*>?
                return (create(p2 as Continuation<*>?, flow) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            3 -> {
                val collector = p1 as FlowCollector<*>?
                return (create(p2 as Continuation<*>?, collector) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            4 -> {
                val collector = p1 as FlowCollector<*>?
                return (create(p2 as Continuation<*>?, collector) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            // Kind 5's parameter is a nullable Float target, and its body returns at once when it
            // is null.
            5 -> {
                val target = p1 as Float?
                return (create(p2 as Continuation<*>?, target) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            6 -> {
                val scope = p1 as ProducerScope<*>?
                return (create(p2 as Continuation<*>?, scope) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            7 -> {
                val scope = p1 as CoroutineScope?
                return (create(p2 as Continuation<*>?, scope) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            8 -> {
                val scope = p1 as CoroutineScope?
                return (create(p2 as Continuation<*>?, scope) as BackupNotificationContinuation).invokeSuspend(unit)
            }
            else -> {
                // Every kind outside 0 to 8 is handled as the table sync body, whose parameter is
                // the database connection.
                val connection = p1 as Transactor?
                return (create(p2 as Continuation<*>?, connection) as BackupNotificationContinuation).invokeSuspend(unit)
            }
        }
    }

    /**
     * Builds the instance for one run and applies to state and arg the cast each body relies on.
     * The invoke parameter goes into result for kinds 2 and 7, and into state for kinds 3 to 6 and
     * the table sync body. Kinds 0, 1 and 8 drop it and use only their captured values.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val captured = arg
        when (kind.toInt()) {
            0 -> return BackupNotificationContinuation(state as ApkScanTask?, captured as Deferred<*>?, completion, 0)
            1 -> return BackupNotificationContinuation(state as MutableStateFlow<*>?, captured as MutableTarget?, completion, 1)
            2 -> {
                // The flow to collect arrives as value and is kept in result, where the kind 2
                // body reads it on its first step.
                val created = BackupNotificationContinuation(state as Function0<*>?, captured as Animatable<*, *>?, completion, 2)
                created.result = value
                return created
            }
            3 -> {
                // Kinds 3 to 6 capture only one object, and invoke's argument becomes their state.
                val created = BackupNotificationContinuation(captured as DataStoreCore?, completion, 3)
                created.state = value
                return created
            }
            4 -> {
                val created = BackupNotificationContinuation(captured as ApkListRepository?, completion, 4)
                created.state = value
                return created
            }
            5 -> {
                val created = BackupNotificationContinuation(captured as AnimationNode?, completion, 5)
                created.state = value
                return created
            }
            6 -> {
                val created = BackupNotificationContinuation(captured as File?, completion, 6)
                created.state = value as Continuation<*>?
                return created
            }
            7 -> {
                // The job to wait for and the block to run afterwards are captured. The scope from
                // invoke goes into result and is handed to the block once the job is done.
                val created = BackupNotificationContinuation(state as Job?, captured as Function2<*, *, *>?, completion, 7)
                created.result = value
                return created
            }
            // Kind 8 keeps the node in state and the block in arg, and its body never reads
            // invoke's argument.
            8 -> return BackupNotificationContinuation(state as ActionNode?, captured as NodeBlock?, completion, 8)
            else -> {
                // Any other kind is rebuilt as kind 9, with the invalidation tracker captured and
                // the connection stored in state.
                val created = BackupNotificationContinuation(captured as TableInvalidationTracker?, completion, 9)
                created.state = value
                return created
            }
        }
    }

    /**
     * Runs or resumes the body chosen by kind. Each body reads label to decide where to continue
     * and passes the resumed result through throwOnFailure. It then carries on until it suspends
     * again and returns COROUTINE_SUSPENDED, or ends with Unit or a thrown error.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            // Kind 0 waits for a backup to produce a document Uri, then posts a success or failure
            // notification and finishes the broadcast's pending result.
            0 -> {
                val unit: Any = Unit
                val suspended: Any = COROUTINE_SUSPENDED
                val task: ApkScanTask
                val awaited: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        task = state as ApkScanTask
                        val deferred = arg as Deferred<*>
                        // The task is kept in result, so it is still available when the await
                        // resumes at label 1.
                        this.result = task
                        label = 1
                        // When the deferred is already complete, the value comes back directly and
                        // the code falls through with label still 1.
                        awaited = callSuspend(this) { deferred.await() }
                        if (awaited === suspended) return suspended
                    }
                    1 -> {
                        task = this.result as ApkScanTask
                        ResultValues.throwOnFailure(result)
                        // On resume, the awaited Uri arrives as the success value of result.
                        awaited = result.getOrNull()
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // A null Uri means there is no backup file to offer, and it selects the failure
                // notification below.
                val uri = awaited as Uri?
                this.result = null
                // Label 2 only makes a stray resume return Unit, since nothing after this point
                // suspends.
                this.label = 2
                val appInfo: PackageItemInfo = task.appInfo
                val context: Context = task.context
                // Creating a channel whose id already exists does not add a second channel, so
                // this step is repeated for every notification.
                val channel = NotificationChannel(
                    "branerex.apkextractor.BROADCAST_RECEIVER",
                    "App Backup Created",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.lightColor = context.getColor(R.color.notificationColor)
                channel.enableLights(true)
                channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                val notificationHelper = NotificationManagerCompat.from(context)

                // From API 33, posting needs the runtime POST_NOTIFICATIONS grant. Without it
                // nothing is posted and the body ends early.
                if (Build.VERSION.SDK_INT >= 33 && ComposeUtils.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The broadcast still has to be finished when nothing is posted.
                    task.pendingResult.finish()
                    return unit
                }
                if (uri != null) {
                    // A fresh id from the shared counter, so a new notification does not replace
                    // an earlier one still on screen.
                    val notificationId = AutoBackupService.notificationCounter.incrementAndGet()

                    val activityIntent = Intent(context, MainActivity::class.java)
                    // With request code 0 and no varying data, every notification reuses the same
                    // PendingIntent that just opens the main screen.
                    val appIntent: PendingIntent =
                        PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE)

                    val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("application/vnd.android.package-archive")
                    // The backup's Uri is shared as the stream, and the read grant lets the chosen
                    // app open it.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Chooser intents differ only in extras, so each notification needs its own request code
                    val sharePendingIntent: PendingIntent = PendingIntent.getActivity(
                        context,
                        notificationId,
                        Intent.createChooser(shareIntent, context.getString(R.string.share_intent_title)),
                        PendingIntent.FLAG_IMMUTABLE
                    )

                    // The delete action goes to the package receiver, with the Uri as data and the
                    // notification id as the ID extra. Its request code can stay 0 because the
                    // data Uri differs per backup, which keeps the PendingIntents apart.
                    val deleteIntent = Intent(context, PackageBroadcastReceiver::class.java)
                    deleteIntent.action = "branerex.apkextractor.DELETE_APK"
                    deleteIntent.data = uri
                    deleteIntent.putExtra("ID", notificationId)
                    val deletePendingIntent: PendingIntent = PendingIntent.getBroadcast(
                        context,
                        0,
                        deleteIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val builder = NotificationBuilder(context, "branerex.apkextractor.BROADCAST_RECEIVER")
                    builder.setContentTitle(context.getString(R.string.auto_backup_broadcast_receiver_notification_title))
                    builder.setContentText(
                        context.getString(
                            R.string.auto_backup_broadcast_receiver_backup_success,
                            appInfo.loadLabel(context.packageManager)
                        )
                    )
                    builder.setSmallIcon(R.drawable.notification_icon)
                    builder.setColor(context.getColor(R.color.notificationColor))
                    builder.setContentIntent(appIntent)
                    builder.addAction(
                        R.drawable.notification_icon,
                        context.getString(R.string.action_bottom_sheet_share),
                        sharePendingIntent
                    )
                    builder.addAction(
                        R.drawable.notification_icon,
                        context.getString(R.string.alert_apk_selected_delete),
                        deletePendingIntent
                    )
                    // Auto-cancel removes the notification when its body is tapped.
                    builder.setAutoCancel(true)
                    notificationHelper.notify(notificationId, builder.build())

                } else {
                    // Failure notification: it uses the same channel and the same tap action that
                    // opens the app. It has no share or delete actions because there is no file.
                    val notificationId = AutoBackupService.notificationCounter.incrementAndGet()
                    val activityIntent = Intent(context, MainActivity::class.java)
                    val appIntent: PendingIntent =
                        PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE)
                    val builder = NotificationBuilder(context, "branerex.apkextractor.BROADCAST_RECEIVER")
                    builder.setContentTitle(context.getString(R.string.auto_backup_broadcast_receiver_notification_title))
                    builder.setContentText(
                        context.getString(
                            R.string.auto_backup_broadcast_receiver_backup_failed,
                            appInfo.loadLabel(context.packageManager)
                        )
                    )
                    builder.setSmallIcon(R.drawable.notification_icon)
                    builder.setColor(context.getColor(R.color.notificationColor))
                    builder.setContentIntent(appIntent)
                    builder.setAutoCancel(true)
                    notificationHelper.notify(notificationId, builder.build())
                }
                // Finishing the pending result tells the system the broadcast is done. It happens
                // on both notification paths and also on the no-permission return above.
                task.pendingResult.finish()
                return unit
            }

            // Kind 1 raises flag, runs mutate on the target at PreventUserInput priority, and
            // afterwards waits on flag through SettleLambda while the target is still in progress.
            // A failure from mutate is rethrown after that same wait.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val flag = this.state as MutableStateFlow<Boolean>
                val target = arg as MutableTarget
                val suspended: Any = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        try {
                            // Raised before the mutation starts, and the later first(settle) waits
                            // read this same flow.
                            flag.value = true
                            val priority = MutatePriority.PreventUserInput
                            label = 1
                            // A failure from mutate, whether thrown at once or delivered on resume
                            // at label 1, is caught into failure rather than leaving the body, so
                            // the settle wait still runs.
                            if (callSuspend(this) { target.mutate(priority) } === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            ResultValues.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        return Unit
                    }
                    // Label 3 resumes after the settle wait on the failure path, and the saved
                    // error is rethrown once that wait ends.
                    3 -> {
                        val error = this.result as Throwable
                        ResultValues.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val error = failure
                if (error != null) {
                    // Waits only while the target reports work in progress; otherwise the error is
                    // rethrown at once.
                    if (target.isInProgress()) {
                        val settle = SettleLambda(target)
                        this.result = error
                        label = 3
                        // first(settle) suspends until flag emits a value for which SettleLambda
                        // returns true.
                        if (callSuspend(this) { flag.first(settle) } === suspended) return suspended
                    }
                    throw error
                }
                // Success path: the same wait under label 2, after which the body returns Unit.
                if (target.isInProgress()) {
                    val settle = SettleLambda(target)
                    label = 2
                    if (callSuspend(this) { flag.first(settle) } === suspended) return suspended
                }
                return Unit
            }

            // Kind 2 collects the incoming flow into the Animatable through AnimatableCollector.
            // When collection ends normally it calls the Function0 held in state; when collection
            // is cancelled it animates the value back to 0.
            2 -> {
                val flow = this.result as Flow<*>?
                val suspended: Any = COROUTINE_SUSPENDED
                var cancelled = false
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val collector = AnimatableCollector(arg as Animatable<Float, AnimationVector1D>?)
                            // Clearing result drops the flow reference before suspending, since
                            // this body does not read it again.
                            this.result = null
                            label = 1
                            if (callSuspend(this) { flow!!.collect(collector) } === suspended) return suspended
                        } catch (e: CancellationException) {
                            cancelled = true
                        }
                    }
                    1 -> {
                        try {
                            ResultValues.throwOnFailure(result)
                        } catch (e: CancellationException) {
                            cancelled = true
                        }
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // If the callback itself throws a CancellationException, the body also takes the
                // animate-to-zero path.
                if (!cancelled) {
                    try {
                        (state as Function0<*>).invoke()
                        return Unit
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                // Cancelled: animate back to zero
                @Suppress("UNCHECKED_CAST")
                val animatable = arg as Animatable<Float, AnimationVector1D>?
                this.result = null
                // Label 2 makes the resume after animateTo return Unit.
                label = 2
                if (callSuspend(this) { animatable!!.animateTo(0.0f) } === suspended) {
                    return suspended
                }
                return Unit
            }

            // Kind 3 sends the data store's current value and then its later versions to the
            // collector. It checks that the store scope is active, reads the current state and
            // emits it. It then collects the state holder's flow, skipping updates at or below the
            // emitted version.
            3 -> {
                val unit: Any = Unit
                val store = arg as DataStoreCore
                @Suppress("UNCHECKED_CAST")
                val collector = this.state as FlowCollector<Any?>?
                val suspended: Any = COROUTINE_SUSPENDED
                // The step this run resumed at. The tests on it below skip every stage already
                // finished; for example, a resume at 3 goes straight to the update stream.
                val resumedAt = label.toInt()
                var current: StoreState? = null
                var readResult: Any? = null
                when (resumedAt) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        // Fails at once, before anything is read, if the store's scope has been
                        // cancelled.
                        store.storeScope.coroutineContext.ensureActive()
                        this.state = collector
                        label = 1
                    }
                    1 -> ResultValues.throwOnFailure(result)
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        readResult = result.getOrNull()
                    }
                    3 -> {
                        current = this.result as DataState?
                        ResultValues.throwOnFailure(result)
                    }
                    4 -> {
                        ResultValues.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                if (resumedAt <= 1) {
                    this.state = collector
                    label = 2
                    readResult = callSuspend(this) { store.readState() }
                    if (readResult === suspended) return suspended
                }
                if (resumedAt <= 2) {
                    // Only a DataState has a value to emit. A FinalState means the store is
                    // closed, so the body ends without emitting, while a read error is rethrown.
                    val readState = readResult as StoreState?
                    if (readState !is DataState) {
                        if (readState is UninitializedState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (readState is ReadErrorState) {
                            throw readState.error
                        }
                        if (readState is FinalState) {
                            return unit
                        }
                        if (readState is UnexpectedState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        throw NoWhenBranchMatchedException()
                    }
                    current = readState
                    this.state = collector
                    // The emitted state is kept in result, so its version is still known after the
                    // emit resumes at label 3.
                    this.result = readState
                    label = 3
                    if (callSuspend(this) { collector!!.emit(readState.value) } === suspended) return suspended
                }
                // Emit later updates until the store is closed
                val updates = store.stateHolder.state
                // onStart registers this collector with the store when the stream begins, and the
                // onCompletion below unregisters it. Because onCompletion also runs on error and
                // cancellation, the count stays balanced.
                val initialized = updates.onStart { store.incrementCollector() }
                // takeWhile ends the stream normally at the first FinalState.
                val filtered = initialized.takeWhile { it !is FinalState }
                val emitted = current as DataState?
                val newer = filtered.dropWhile { it is DataState && emitted != null && it.version <= emitted.version }
                // Each remaining state becomes its value, a read error is rethrown to the
                // collector, and any other state is reported as a store bug.
                val wrapped = newer.map { state ->
                    when (state) {
                        is DataState -> state.value
                        is ReadErrorState -> throw state.error
                        else -> Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
                val completionFlow = wrapped.onCompletion { store.decrementCollector() }
                this.state = null
                this.result = null
                label = 4
                // A ThrowingCollector is never collected into; its error is thrown here, after the
                // fields are cleared and label is set to 4.
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                val collected = callSuspend(this) { completionFlow.collect(collector!!) }
                // A collection that runs to its end gives Unit. A suspended one returns
                // COROUTINE_SUSPENDED and resumes at label 4, which returns Unit.
                if ((if (collected !== suspended) unit else collected) === suspended) return suspended
                return unit
            }

            // Kind 4 reads the save folder Uri once from settings and lists that folder's children
            // through the documents provider. It then emits one list of APK and split-APK entries,
            // which is empty when no folder is set or the query gives no cursor.
            4 -> {
                val repository = arg as ApkListRepository
                @Suppress("UNCHECKED_CAST")
                val collector = this.state as FlowCollector<Any?>?
                val suspended: Any = COROUTINE_SUSPENDED
                val files: ArrayList<Any?>
                val dirResult: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        files = ArrayList()
                        val saveDir = repository.settings.saveDir
                        this.state = collector
                        // The list is kept in result across the wait for the first saveDir value.
                        this.result = files
                        label = 1
                        // first() takes the current setting and stops collecting, so later folder
                        // changes do not rerun this body.
                        dirResult = callSuspend(this) { saveDir.first() }
                        if (dirResult === suspended) return suspended
                    }
                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        files = this.result as ArrayList<Any?>
                        ResultValues.throwOnFailure(result)
                        dirResult = result.getOrNull()
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val uri = dirResult as Uri?
                if (uri != null) {
                    // The tree document id turns the tree Uri into the Uri that queries that
                    // folder's children.
                    val treeDocumentId = DocumentsContract.getTreeDocumentId(uri)
                    val childrenUri: Uri? = if (treeDocumentId != null) {
                        DocumentsContract.buildChildDocumentsUriUsingTree(uri, treeDocumentId)
                    } else {
                        null
                    }
                    if (childrenUri != null) {
                        // Only five columns are requested, with no selection or sort order, so
                        // filtering happens in the loop below and rows arrive in provider order.
                        val cursor: Cursor? = repository.contentResolver.query(
                            childrenUri,
                            arrayOf("document_id", "_display_name", "last_modified", "_size", "mime_type"),
                            null,
                            null,
                            null
                        )
                        if (cursor != null) {
                            // use closes the cursor even if reading a row throws.
                            cursor.use {
                                val idColumn = cursor.getColumnIndex("document_id")
                                val nameColumn = cursor.getColumnIndex("_display_name")
                                val modifiedColumn = cursor.getColumnIndex("last_modified")
                                val sizeColumn = cursor.getColumnIndex("_size")
                                val mimeColumn = cursor.getColumnIndex("mime_type")
                                while (cursor.moveToNext()) {
                                    val documentId = cursor.getString(idColumn)
                                    val displayName = cursor.getString(nameColumn)
                                    val lastModified = cursor.getLong(modifiedColumn)
                                    val size = cursor.getLong(sizeColumn)
                                    val mimeType = cursor.getString(mimeColumn)
                                    // The child Uri is built from the tree carried by childrenUri
                                    // and the row's document id.
                                    val documentUri = DocumentsContract.buildDocumentUriUsingTree(childrenUri, documentId)
                                    // Keep APKs and split-APK bundles only
                                    if (mimeType == "application/vnd.android.package-archive" ||
                                        displayName.endsWith(".apks") ||
                                        displayName.endsWith(".xapk")
                                    ) {
                                        // Plain APKs match by MIME type and bundles by name
                                        // ending. For example, a file named app.xapk with a
                                        // generic MIME type is still kept.
                                        files.add(ApkFileInfo(documentUri, displayName, mimeType, lastModified, size))
                                    }
                                }
                            }
                        }
                    }
                }
                this.state = null
                this.result = null
                label = 2
                // The fields are cleared before the emit, and label 2 makes its resume return
                // Unit.
                if (callSuspend(this) { collector!!.emit(files) } !== suspended) {
                    return Unit
                }
                return suspended
            }

            // Kind 5 snaps the node's animatable to 0, then animates it to the incoming target
            // with a linear tween repeated per the node's settings. It snaps back to 0 afterwards,
            // and also when the animation fails, before rethrowing the error.
            5 -> {
                val unit: Any = Unit
                val node = arg as AnimationNode
                val animatable = node.animatable
                val suspended: Any = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                var animated = false
                var target: Float? = null
                var spec: AnimationSpec<Float>? = null
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        val targetValue = this.state as Float?
                        if (targetValue == null) {
                            // A null target means there is nothing to animate.
                            return unit
                        }
                        val iterations = node.iterations
                        val offset = node.offsetMillis
                        val delay = node.delayMillis
                        val distance = node.distance
                        // Duration in milliseconds is the target divided by the absolute distance
                        // in pixels per 1000, rounded up. For example, target 300 and distance 30
                        // px give 30/1000 = 0.03 and 300/0.03 = 10000 ms. A zero distance gives
                        // infinity, which toInt turns into Int.MAX_VALUE.
                        val duration = ceil(
                            targetValue / (abs(with(node.requireDensity()) { distance.toPx() }) / 1000.0f)
                        ).toInt()
                        val tween = TweenSpec<Float>(duration, delay, LinearEasing)
                        // Offset minus delay. For example, delay 1000 and offset 0 give -1000, and
                        // a negative start offset fast-forwards the start of the repeated
                        // animation.
                        val startOffset = StartOffset(-delay + offset)
                        // Int.MAX_VALUE iterations selects endless repetition, and any other count
                        // uses a finite repeat.
                        val repeatSpec: AnimationSpec<Float> = if (iterations == Int.MAX_VALUE) {
                            infiniteRepeatable(tween, RepeatMode.Restart, startOffset)
                        } else {
                            repeatable(iterations, tween, RepeatMode.Restart, startOffset)
                        }
                        target = targetValue
                        spec = repeatSpec
                        // Target and spec are kept in state and result across the initial snap,
                        // where label 1 reads them back.
                        this.state = targetValue
                        this.result = repeatSpec
                        label = 1
                        if (callSuspend(this) { animatable.snapTo(0.0f) } === suspended) return suspended
                    }
                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        spec = this.result as AnimationSpec<Float>?
                        target = this.state as Float?
                        ResultValues.throwOnFailure(result)
                    }
                    2 -> {
                        try {
                            ResultValues.throwOnFailure(result)
                            // Reaching label 2 without an error means animateTo ran to its end.
                            animated = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        ResultValues.throwOnFailure(result)
                        return unit
                    }
                    4 -> {
                        val error = this.state as Throwable
                        ResultValues.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                if (failure == null && !animated) {
                    try {
                        val current = node.animatable
                        this.state = null
                        this.result = null
                        label = 2
                        if (callSuspend(this) { current.animateTo(target!!, spec!!) } === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val error = failure
                if (error == null) {
                    // Normal end: snap back to 0 under label 3, which returns Unit on resume.
                    label = 3
                    if (callSuspend(this) { animatable.snapTo(0.0f) } === suspended) return suspended
                    return unit
                }
                // Reset to zero before rethrowing
                this.state = error
                this.result = null
                // The error is held in state under label 4, so the resume after the snap can
                // rethrow it.
                label = 4
                if (callSuspend(this) { animatable.snapTo(0.0f) } !== suspended) {
                    throw error
                }
                return suspended
            }

            // Kind 6 feeds a producer channel. It registers a listener for the file in a shared
            // observer of the file's parent directory and sends one Unit at once. It then suspends
            // in awaitClose until the channel closes, when ObserverRemovalLambda takes the
            // listener off again.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = this.state as ProducerScope<Unit>?
                val suspended: Any = COROUTINE_SUSPENDED
                val removal: ObserverRemovalLambda
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        val file = arg as File
                        val listener = FileChangeLambda(file, scope)
                        val parentFile: File = file.parentFile
                        // The canonical path keys the shared map, so two paths that resolve to the
                        // same directory share one observer.
                        val path = parentFile.canonicalFile.path
                        // One observer per directory, shared by all its listeners
                        synchronized(DirectoryObserver.LOCK) {
                            val observers = DirectoryObserver.OBSERVERS
                            var observer = observers.get(path)
                            if (observer == null) {
                                observer = DirectoryObserver(path)
                                observers.put(path, observer)
                            }
                            val directoryObserver = observer as DirectoryObserver
                            directoryObserver.listeners.add(listener)
                            // Watching starts only when the first listener joins, and later
                            // listeners reuse the running observer.
                            if (directoryObserver.listeners.size == 1) {
                                directoryObserver.startWatching()
                            }
                        }
                        removal = ObserverRemovalLambda(path, listener)
                        this.state = scope
                        this.result = removal
                        label = 1
                        // The Unit is sent before any change happens, so a collector gets one
                        // signal right away.
                        if (callSuspend(this) { scope!!.channel.send(Unit) } === suspended) return suspended
                    }
                    1 -> {
                        removal = this.result as ObserverRemovalLambda
                        ResultValues.throwOnFailure(result)
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // awaitClose keeps the producer alive until its channel is closed or cancelled,
                // then runs the removal.
                val close: () -> Unit = removal
                this.state = null
                this.result = null
                label = 2
                if (callSuspend(this) { scope!!.awaitClose(close) } !== suspended) {
                    return Unit
                }
                return suspended
            }

            // Kind 7 waits for the captured job to finish, then runs the captured suspend block
            // with the scope from invoke, and ends with Unit once the block is done.
            7 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val scope: CoroutineScope?
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        scope = this.result as CoroutineScope?
                        val job = this.state as Job
                        this.result = scope
                        label = 1
                        // join waits for the job to complete and does not rethrow the job's own
                        // failure.
                        if (callSuspend(this) { job.join() } === suspended) return suspended
                    }
                    1 -> {
                        scope = this.result as CoroutineScope?
                        ResultValues.throwOnFailure(result)
                    }
                    2 -> {
                        ResultValues.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val block = arg as Function2<Any?, Any?, Any?>
                this.result = null
                label = 2
                // The block runs with this as its continuation under label 2, so when it resumes
                // the body ends with Unit.
                if (block.invoke(scope, this) !== suspended) {
                    return Unit
                }
                return suspended
            }

            // Kind 8 runs the node's optional onStart, then the block with the node, then the
            // optional onEnd. A failure in onStart or in the block skips ahead to onEnd and is
            // rethrown after it.
            8 -> {
                val unit: Any = Unit
                val node = this.state as ActionNode
                val suspended: Any = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                var runBlock = false
                when (label.toInt()) {
                    0 -> {
                        ResultValues.throwOnFailure(result)
                        try {
                            val start = node.onStart
                            if (start != null) {
                                label = 1
                                if (start.invoke(this) === suspended) return suspended
                            }
                            // With no onStart, or when onStart returned at once, the block runs in
                            // this same call.
                            runBlock = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            ResultValues.throwOnFailure(result)
                            runBlock = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        try {
                            ResultValues.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        ResultValues.throwOnFailure(result)
                        return unit
                    }
                    4 -> {
                        val error = this.result as Throwable
                        ResultValues.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                if (runBlock) {
                    try {
                        val block = arg as NodeBlock
                        label = 2
                        // Label 2 resumes after the block, where its failure is caught and takes
                        // the same onEnd path.
                        if (block.run(node, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val error = failure
                if (error != null) {
                    val end = node.onEnd
                    if (end != null) {
                        // The error is saved in result under label 4, and a resume at that label
                        // rethrows it.
                        this.result = error
                        label = 4
                        end.invoke(this)
                        if (unit === suspended) return suspended
                    }
                    throw error
                }
                // Without an onEnd, the body ends as soon as the block has finished.
                val end = node.onEnd ?: return unit
                label = 3
                end.invoke(this)
                if (unit !== suspended) {
                    return unit
                }
                return suspended
            }

            else -> {
                // The table sync body runs only outside a transaction. Under the tracker's sync
                // lock it compares each table's observer count with its recorded observed state.
                // If any table changed, it applies the add and remove operations in an IMMEDIATE
                // transaction, then clears syncPending and releases the lock.
                val unit: Any = Unit
                val suspended: Any = COROUTINE_SUSPENDED
                val tableStates: TableObserverStates
                val syncLock: ReentrantLock
                var failure: Throwable? = null
                // Label 2 resumes after that transaction. The lock was still held across the
                // suspension, so it and the table states were kept in result and state.
                if (label.toInt() == 2) {
                    syncLock = this.result as ReentrantLock
                    tableStates = this.state as TableObserverStates
                    try {
                        ResultValues.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val connection: Transactor
                    val inTransaction: Any?
                    when (label.toInt()) {
                        0 -> {
                            ResultValues.throwOnFailure(result)
                            connection = this.state as Transactor
                            this.state = connection
                            label = 1
                            // Asks the connection whether it is already inside a transaction.
                            inTransaction = callSuspend(this) { connection.inTransaction() }
                            if (inTransaction === suspended) return suspended
                        }
                        1 -> {
                            connection = this.state as Transactor
                            ResultValues.throwOnFailure(result)
                            inTransaction = result.getOrNull()
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    // Inside an open transaction, nothing is synced and no lock is taken.
                    if (inTransaction as Boolean) {
                        return unit
                    }
                    val tracker = arg as TableInvalidationTracker
                    tableStates = tracker.tableStates
                    syncLock = tableStates.syncLock
                    // syncLock is held from here to the end of the body, including across the
                    // transaction's suspension, and each exit below unlocks it.
                    syncLock.lock()
                    var ops: Array<TableObserveOp>? = null
                    try {
                        // syncPending stays true while this sync is under way and is reset on both
                        // the success and failure paths.
                        tableStates.syncPending = true
                        val stateLock = tableStates.lock
                        // The inner state lock guards the count and observed-state arrays only
                        // while they are compared, not during the transaction.
                        stateLock.lock()
                        try {
                            // Work out which tables started or stopped being observed
                            if (tableStates.needsSync) {
                                // Cleared here, so a later run skips the comparison until
                                // needsSync is raised again.
                                tableStates.needsSync = false
                                val length = tableStates.tableObserverCounts.size
                                var changed = false
                                val changes = Array(length) { index ->
                                    val observed = tableStates.tableObserverCounts[index] > 0L
                                    val observedState = tableStates.tableObservedState
                                    if (observed != observedState[index]) {
                                        observedState[index] = observed
                                        changed = true
                                        if (observed) TableObserveOp.ADD else TableObserveOp.REMOVE
                                    } else {
                                        TableObserveOp.NO_OP
                                    }
                                }
                                // With no change at all, ops is null and no transaction is opened.
                                ops = if (changed) changes else null
                            } else {
                                ops = null
                            }
                        } finally {
                            stateLock.unlock()
                        }
                    } catch (e: Throwable) {
                        syncLock.unlock()
                        throw e
                    }
                    val pendingOps = ops
                    if (pendingOps != null) {
                        try {
                            if (pendingOps.isNotEmpty()) {
                                val mode = Transactor.SQLiteTransactionType.IMMEDIATE
                                // TableSyncLambda applies the ops through the connection inside
                                // the transaction.
                                val syncBlock = TableSyncLambda(pendingOps, tracker, connection)
                                this.state = tableStates
                                this.result = syncLock
                                label = 2
                                val transactionResult = callSuspend(this) { connection.withTransaction(mode, syncBlock) }
                                if (transactionResult === suspended) return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                }
                val error = failure
                // On failure, syncPending is cleared and the lock is released before the error
                // propagates.
                if (error != null) {
                    try {
                        tableStates.syncPending = false
                        throw error
                    } catch (e: Throwable) {
                        syncLock.unlock()
                        throw e
                    }
                }
                try {
                    tableStates.syncPending = false
                } catch (e: Throwable) {
                    syncLock.unlock()
                    throw e
                }
                // Success path: the lock is released only after syncPending has been cleared.
                syncLock.unlock()
                return unit
            }
        }
    }
}
