/*
 * Joins the outcomes of count tasks into one result for task. Each listener callback updates a
 * tally under lock and then checks whether every outcome is in, so the callbacks may arrive on any
 * threads and in any order.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

/**
 * Counts the outcomes of count tasks; when the last one is in, completes task: with the last
 * failure if any failed, cancelled-as-failure if any was cancelled, otherwise with null.
 */
public final class WhenAllListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    /**
     * Guards the three counters and failure; every callback holds it across both its increment and
     * the completion check.
     */
    private final Object lock = new Object();
    private final int count;
    private final TaskImpl task;
    private int successes;
    private int failures;
    private int cancellations;
    /**
     * Only the most recent exception is kept; each failure replaces the one before it.
     */
    private Exception failure;

    public WhenAllListener(int count, TaskImpl task) {
        this.count = count;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            successes++;
            completeIfDone();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        synchronized (lock) {
            failures++;
            failure = exception;
            completeIfDone();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            cancellations++;
            completeIfDone();
        }
    }

    private void completeIfDone() {
        // Completes only when the tally equals count exactly, so the last expected outcome sets
        // the task once. Example: count 3 with one success, one failure and one cancellation ends
        // as the failure, "1 out of 3 underlying tasks failed", because a failure outranks a
        // cancellation.
        if (successes + failures + cancellations != count) {
            return;
        }
        if (failure != null) {
            task.setException(new ExecutionException(failures + " out of " + count + " underlying tasks failed", failure));
        } else if (cancellations > 0) {
            // A cancellation is reported as an exception with no cause, because no exception came
            // with it.
            task.setException(new ExecutionException(cancellations + " out of " + count + " underlying tasks were cancelled", null));
        } else {
            task.setResult(null);
        }
    }
}
