/*
 * DisposingEffectResult calls dispose on this type for every kind other than 4.
 */
package unnamed;

/** Something whose effect ends when its DisposableEffect leaves (DisposingEffectResult kind 5). */
public interface EffectHandle {
    void dispose();
}
