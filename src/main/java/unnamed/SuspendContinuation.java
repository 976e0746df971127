package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public final SuspendTarget owner;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendTarget owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call for the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
