/*
 * Holds the resumption state of a suspending call on a SuspendTarget; when resumed, it saves the
 * result and re-enters the owner's execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendTarget owner;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendTarget owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so that execute can read the resumed value.
        this.result = obj;
        // the sign bit marks a resumed call for the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
