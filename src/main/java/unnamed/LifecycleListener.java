/*
 * Three callbacks for its owner's attach, resume and destroy events.
 */
package unnamed;

/** Told when its owner is attached, resumed and destroyed. */
public interface LifecycleListener {
    void onAttach();

    void onResume();

    void onDestroy();
}
