/*
 * Bridges a Callable onto a TaskImpl so that run always completes the task: a returned value
 * becomes its result, and anything thrown becomes its exception.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Runs callable and completes task with its result, or with the exception it threw. */
public final class TaggedRunnable implements Runnable {
    private final byte kind;
    private final TaskImpl task;
    private final Callable callable;
    private final boolean flag;

    public TaggedRunnable(byte kind, TaskImpl task, Callable callable, boolean flag) {
        this.kind = kind;
        this.task = task;
        this.callable = callable;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            // Throwables that are not Exceptions, such as Errors, reach the task wrapped in a
            // RuntimeException instead of escaping run.
            task.setException(new RuntimeException(t));
        }
    }
}
