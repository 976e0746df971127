package unnamed;

public final class TaskRunner implements Runnable {
    public final byte kind;
    public final TaskTarget $task;
    public final TaskArgument $state;

    public TaskRunner(TaskTarget task, TaskArgument state, byte kind) {
        super();
        this.kind = kind;
        this.$task = task;
        this.$state = state;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        TaskArgument state = this.$state;
        TaskTarget task = this.$task;
        // Both branches call task.accept(state), so the value of kind does not change what runs.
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
