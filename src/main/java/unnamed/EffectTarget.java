/*
 * DisposingEffectResult calls dispose on this type only when its kind is 4.
 */
package unnamed;

/** Something whose effect ends when its DisposableEffect leaves (DisposingEffectResult kind 4). */
public interface EffectTarget {
    void dispose();
}
