package unnamed;

/** The cursor handle's position, as a packed Offset. */
public interface us3 {
    long a();
}
