package unnamed;

/**
 * The common supertype that SealedMarker places its types under; it declares no members.
 */
public interface SealedBase {
}
