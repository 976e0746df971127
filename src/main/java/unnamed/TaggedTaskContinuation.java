/*
 * A Play services task continuation that ignores the finished task it is given and returns a
 * completed task holding the captured task list.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/** After all tasks have finished: a completed task holding the list of the tasks themselves. */
public final class TaggedTaskContinuation implements Continuation<Object, Task<Object>> {
    private final List tasks;
    private final byte kind;

    public TaggedTaskContinuation(List tasks, byte kind) {
        this.tasks = tasks;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        // The list is copied, so later changes to the captured list do not show in the result.
        return MiscHelpersKt.completedTask(new ArrayList(tasks));
    }
}
