/*
 * Runnable that passes the stored state to the stored Consumer. Both switch branches make the same
 * call, so kind does not change behaviour.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class TaskRunner implements Runnable {
    public final byte kind;
    public final Consumer task;
    public final Object state;

    public TaskRunner(Consumer task, Object state, byte kind) {
        super();
        this.kind = kind;
        this.task = task;
        this.state = state;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object state = this.state;
        Consumer task = this.task;
        switch (kind) {
            case 0:
                task.accept(state);
                return;
            default:
                task.accept(state);
                return;
        }
    }
}
