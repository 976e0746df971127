package unnamed;

public interface SuspendValueProvider extends ai2 {
    /**
     * The only method this interface adds. The caller supplies the continuation.
     */
    Object awaitValue(fs0 continuation);
}
