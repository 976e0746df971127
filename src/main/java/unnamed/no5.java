package unnamed;

/** Something whose effect ends when its DisposableEffect leaves (l7 kind 5). */
public interface no5 {
    void dispose();
}
