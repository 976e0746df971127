// Stand-in for a Firebase component's start and clear hooks (the build cannot have Firebase).
package unnamed;

public interface LifecycleHooks {
    void onStart();

    void onClear();
}
