/*
 * Marker type that extends SealedBase and declares no members of its own.
 */
package unnamed;

public interface SealedMarker extends SealedBase{

}
