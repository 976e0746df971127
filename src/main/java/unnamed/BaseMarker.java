package unnamed;

/** Marker type; declares no members. */
public interface BaseMarker {
}
