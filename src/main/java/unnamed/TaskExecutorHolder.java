/*
 * Shared, stateless executors for Task listener methods. direct adds no thread hop, so a listener
 * runs on whichever thread completes the task or registers on it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Executors for task listeners: direct runs on the calling thread, mainThread on the main looper. */
public final class TaskExecutorHolder {
    public static final Executor direct = Runnable::run;
    public static final Executor mainThread = TaskExecutors.MAIN_THREAD;

    private TaskExecutorHolder() {
    }
}
