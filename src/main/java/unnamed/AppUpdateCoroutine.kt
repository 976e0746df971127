/*
 * Implements five coroutine bodies in one suspend-lambda class, chosen by kind, that connect a
 * MainActivity to its view model's event flows and to in-app update completion. Kinds 1 and 3 run
 * repeatOnLifecycle with a new kind 0 or kind 2 instance, which collects createdEvents or
 * startedEvents into a MainActivityCollector. Kind 4 shows the complete-update snackbar. Each body
 * is a small state machine: started is false on the first call and true on resume, so
 * invokeSuspend either does the setup or only unwraps the resumed result. create copies an
 * instance onto a new continuation, and invoke runs that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import branerex.apkextractor.MainActivity
import branerex.apkextractor.R
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// kind selects which of the coroutine bodies merged into this class runs
class AppUpdateCoroutine(
    val activity: MainActivity,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Set to true just before the suspending call, so the next invokeSuspend on this instance is
     * treated as a resume. Instances from create always begin with false.
     */
    var started: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0.toByte() -> {
                if (started) {
                    // A failed resume rethrows its error here; a successful one falls through to
                    // the exception below.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = activity.viewModel.createdEvents
                    // Created-state events go to collector kind 0, while kind 2 below uses
                    // collector kind 1.
                    val collector = MainActivityCollector(activity, 0.toByte())
                    started = true
                    if (events.source.collectWith(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Collecting this flow never completes normally
                throw KotlinNothingValueException()
            }

            1.toByte() -> {
                if (started) {
                    result.getOrThrow()
                    // Resuming means repeatOnLifecycle has returned, so this body is finished.
                    return Unit
                }
                result.getOrThrow()

                val lifecycle = activity.lifecycle
                // This block has no completion of its own. When it is invoked, invoke calls
                // create, so every run gets a fresh copy with started false.
                val block = AppUpdateCoroutine(activity, null, 0.toByte())
                started = true
                // Kind 1 restarts kind 0's event collection each time the lifecycle reaches
                // CREATED. Kind 3 does the same with kind 2 at STARTED.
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
                    if (events.source.collectWith(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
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

                val lifecycle = activity.lifecycle
                val block = AppUpdateCoroutine(activity, null, 2.toByte())
                started = true
                if (LifecycleRepeat.repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            else -> {
                // Kind 4 shows an indefinite snackbar and waits for the user. On resume, outcome
                // is the value that the suspended call delivered.
                val outcome: Any?
                if (started) {
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()

                    val snackbarHostState = activity.snackbarHostState
                    val message = SnackbarMessage(
                        activity.getString(R.string.popup_snackbar_for_complete_update_action),
                        SnackbarDuration.Indefinite,
                        activity.getString(R.string.popup_snackbar_for_complete_update_text),
                    )

                    started = true
                    // This instance is passed as the continuation, so the chosen SnackbarResult
                    // comes back through invokeSuspend as outcome.
                    outcome = snackbarHostState.showSnackbarWith(message, this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // Only ActionPerformed triggers the install; a dismissed snackbar or any other
                // result ends the body without action.
                when (outcome as SnackbarResult) {
                    SnackbarResult.ActionPerformed -> {
                        // completeUpdate() asks the Play update service to install the
                        // downloaded update and restart the app.
                        activity.appUpdateManager.completeUpdate()
                    }

                    else -> {}
                }
                return Unit
            }
        }
    }

    /**
     * The value argument is ignored. Any kind above 3 is copied as kind 4.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0.toByte() -> AppUpdateCoroutine(activity, continuation, 0.toByte())
            1.toByte() -> AppUpdateCoroutine(activity, continuation, 1.toByte())
            2.toByte() -> AppUpdateCoroutine(activity, continuation, 2.toByte())
            3.toByte() -> AppUpdateCoroutine(activity, continuation, 3.toByte())
            else -> AppUpdateCoroutine(activity, continuation, 4.toByte())
        }
    }

    /** This coroutine body as the block type that launch and repeatOnLifecycle take. */
    @Suppress("UNCHECKED_CAST")
    fun asBlock(): suspend CoroutineScope.() -> Unit = this as suspend CoroutineScope.() -> Unit

    /**
     * Kinds 0 and 2 always report COROUTINE_SUSPENDED, because their collection never ends
     * normally.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Because create returns a fresh copy, each invoke runs the body from the top, not from a
        // resume point.
        val coroutine = create(completion, scope) as AppUpdateCoroutine
        return when (kind) {
            0.toByte(), 2.toByte() -> {
                coroutine.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }

            else -> coroutine.invokeSuspend(Result.success(Unit))
        }
    }
}
