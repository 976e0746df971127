@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import branerex.apkextractor.MainActivity
import branerex.apkextractor.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// label selects which of the coroutine bodies merged into this class runs
class AppUpdateCoroutine(
    val activity: MainActivity,
    completion: Continuation<Any?>?,
    val label: Byte,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var started: Boolean = false

    /**
     * started marks a resume: false runs the body from the top, and true means a suspended call
     * has returned and its result is checked.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0.toByte() -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = activity.viewModel.createdEvents
                    val collector = MainActivityCollector(activity, 0.toByte())
                    started = true
                    if (events.source.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Collecting this flow never completes normally
                throw KotlinNothingValueException()
            }

            1.toByte() -> {
                if (started) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()

                val lifecycle = activity.lifecycleRegistry
                val block = AppUpdateCoroutine(activity, null, 0.toByte())
                started = true
                // Label 1 restarts label 0's event collection each time the lifecycle reaches
                // CREATED. Label 3 does the same with label 2 at STARTED.
                if (LifecycleRepeat.repeatOnLifecycle(lifecycle, LifecycleState.CREATED, block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            2.toByte() -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = activity.viewModel.startedEvents
                    val collector = MainActivityCollector(activity, 1.toByte())
                    started = true
                    if (events.source.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Collecting this flow never completes normally
                throw KotlinNothingValueException()
            }

            3.toByte() -> {
                if (started) {
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()

                val lifecycle = activity.lifecycleRegistry
                val block = AppUpdateCoroutine(activity, null, 2.toByte())
                started = true
                if (LifecycleRepeat.repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            else -> {
                // Label 4 shows an indefinite snackbar and waits for the user. On resume, outcome
                // is the value that the suspended call delivered.
                val outcome: Any?
                if (started) {
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()

                    val snackbarHostState = activity.snackbarHostState
                    val message = SnackbarMessage(
                        activity.getString(R.string.popup_snackbar_for_complete_update_action),
                        SnackbarLength.Indefinite,
                        activity.getString(R.string.popup_snackbar_for_complete_update_text),
                    )

                    started = true
                    outcome = snackbarHostState.showSnackbar(message, this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // Only ActionPerformed asks the update service to complete the update; any other
                // outcome does nothing.
                when (outcome as SnackbarOutcome) {
                    SnackbarOutcome.ActionPerformed -> {
                        val updateManager = activity.appUpdateManager
                        val updateService = updateManager.updateService
                        val packageName = updateManager.context.packageName
                        val connection = updateService.serviceConnection
                        // With no service connection, code -9 is logged under the "PlayCore" tag
                        // at level 6 (Log.ERROR), and a failed task is built in place of the
                        // request.
                        if (connection == null) {
                            val logger = UpdateService.logger
                            val args = arrayOf<Any>(-9)
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args))
                            }
                            TaskResults.forException(InstallError(-9))
                        } else {
                            UpdateService.logger.info("completeUpdate(%s)", packageName)
                            val completion = TaskCompletion()
                            // The request is wrapped in a second task and posted to the
                            // connection's handler, so it runs on that handler's thread. Both
                            // tasks share one completion.
                            val request = ServiceTask(updateService, completion, completion, packageName, 1.toByte())
                            val task = ServiceTask(connection, completion, completion, request, 2.toByte())
                            connection.getHandler().post(task)
                        }
                    }

                    else -> {}
                }
                return Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (label) {
            // Every copy starts with started false, so its body runs from the top.
            0.toByte() -> AppUpdateCoroutine(activity, continuation, 0.toByte())
            1.toByte() -> AppUpdateCoroutine(activity, continuation, 1.toByte())
            2.toByte() -> AppUpdateCoroutine(activity, continuation, 2.toByte())
            3.toByte() -> AppUpdateCoroutine(activity, continuation, 3.toByte())
            else -> AppUpdateCoroutine(activity, continuation, 4.toByte())
        }
    }

    /**
     * Labels 0 and 2 always report COROUTINE_SUSPENDED, because their collection never ends
     * normally.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val coroutine = create(scope, completion) as AppUpdateCoroutine
        return when (label) {
            0.toByte(), 2.toByte() -> {
                coroutine.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }

            else -> coroutine.invokeSuspend(Result.success(Unit))
        }
    }
}
