/*
 * Lets PreferenceChecker.check suspend: the frame carries check's progress between calls and sends
 * each resumption back into check.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The continuation frame of PreferenceChecker.check: keeps its label and resume value, and re-enters check on resume. */
public final class PreferenceCheckFrame extends ContinuationImpl {
    public final PreferenceChecker owner;
    public Object result;
    public int label;

    public PreferenceCheckFrame(PreferenceChecker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then runs check again with a null first argument and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return owner.check(null, this);
    }
}
