package unnamed;

public final class MotionState {

    /**
     * getState reads its value from this holder, which is created with the structural policy.
     */
    public final ObservableState stateHolder = StateFactory.create(MutationPolicies.STRUCTURAL);

    public float scale;

    public boolean isFrozen;
    public boolean isActive;

    public long startTime = 0L;
    public long lastTime = 0L;
    public long frameTime = 0L;
    public long elapsed = 0L;

    public final MotionValue getState() {
        return (MotionValue) stateHolder.getValue();
    }
}
