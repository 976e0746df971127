/*
 * Adapts lifecycle events to one owner: resume and destroy each trigger the owner's refresh, and
 * attach is left empty, so attaching alone never refreshes.
 */
package unnamed;

/**
 * Forwards resume and destroy callbacks to the owner's refresh.
 */
public final class LifecycleCallbackAdapter implements LifecycleListener {
    public final Owner owner;
    public LifecycleCallbackAdapter(Owner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAttach() {

    }

    @Override
    public final void onResume() {
        owner.refresh();
    }

    @Override
    public final void onDestroy() {
        owner.refresh();
    }
}
