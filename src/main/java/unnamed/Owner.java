/*
 * refresh takes and returns nothing, so implementations reread any state themselves.
 */
package unnamed;

/** What LifecycleCallbackAdapter refreshes on resume and destroy. */
public interface Owner {
    void refresh();
}
