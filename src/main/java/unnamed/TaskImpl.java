/*
 * Wraps a private TaskCompletionSource and forwards every Task query and listener method to its
 * task, so one object is both the producer handle and the Task that consumers see. The creator
 * completes it once, through setResult or setException. Listeners then run by the usual rules of
 * the inner task. continueWithTask is the one override that builds a new object: it chains on the
 * inner task and copies the continuation's outcome into a fresh TaskImpl.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A Play services task that its creator completes with setResult or setException (the Tasks
 * helpers in MiscHelpersKt build on it).
 */
public final class TaskImpl extends Task<Object> {
    /**
     * Holds the real completion state. Each TaskImpl creates its own source, so instances complete
     * independently.
     */
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    private Task<Object> task() {
        return source.getTask();
    }

    /**
     * A TaskCompletionSource completes only once, so a second setResult or setException throws
     * instead of replacing the outcome.
     */
    public void setResult(Object value) {
        source.setResult(value);
    }

    public void setException(Exception exception) {
        source.setException(exception);
    }

    /**
     * Same as getResult. It throws IllegalStateException before completion and
     * RuntimeExecutionException if the task failed.
     */
    public Object resultValue() {
        return task().getResult();
    }

    public boolean getCanceled() {
        return task().isCanceled();
    }

    public Exception exception() {
        return task().getException();
    }

    /**
     * Returns the inner task rather than this, so calls chained on the result go to the inner task
     * directly.
     */
    @Override
    public Task<Object> addOnFailureListener(OnFailureListener listener) {
        return task().addOnFailureListener(listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return task().addOnFailureListener(activity, listener);
    }

    @Override
    public Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return task().addOnFailureListener(executor, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        return task().addOnSuccessListener(listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        return task().addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<Object> addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        return task().addOnSuccessListener(executor, listener);
    }

    @Override
    public Task<Object> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return task().addOnCanceledListener(executor, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWithTask(Executor executor, Continuation<Object, Task<R>> continuation) {
        // The continuation's outcome is carried into a TaskImpl, so callers may keep treating it as one.
        TaskImpl next = new TaskImpl();
        // The listener runs on the continuation's executor and completes next with exactly one of
        // the result, a CancellationException, or the failure.
        task().continueWithTask(executor, continuation).addOnCompleteListener(executor, done -> {
            if (done.isSuccessful()) {
                next.setResult(done.getResult());
            } else if (done.isCanceled()) {
                // A cancelled continuation task leaves next failed, not cancelled:
                // next.isCanceled() stays false and getException() returns this
                // CancellationException.
                next.setException(new CancellationException("Task is already canceled"));
            } else {
                next.setException(done.getException());
            }
        });
        // The double cast changes only the static type. next is still a TaskImpl, and R is never
        // checked against the value it holds.
        return (Task<R>) (Task) next;
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public Object getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> Object getResult(Class<X> type) throws X {
        return task().getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return task().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }
}
