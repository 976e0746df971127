package unnamed;

/**
 * Declares no members of its own; everything comes from q23.
 */
public interface ExtendedMarker extends q23 {
}
