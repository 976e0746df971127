// Stand-in for Firebase Sessions' cached session configs (the build cannot have Firebase): when they were fetched and how long they stay valid, in seconds.
package unnamed;

public final class CachedConfig {
    public final Long updatedAt;
    public final Long duration;

    public CachedConfig(Long updatedAt, Long duration) {
        this.updatedAt = updatedAt;
        this.duration = duration;
    }
}
