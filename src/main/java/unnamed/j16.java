package unnamed;

/** Gives the View tag key that TaggedFunction kind 20 looks up. */
public interface j16 {
    int h();
}
