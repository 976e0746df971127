package unnamed;

/** Something whose effect ends when its DisposableEffect leaves (l7 kind 4). */
public interface l50 {
    void dispose();
}
